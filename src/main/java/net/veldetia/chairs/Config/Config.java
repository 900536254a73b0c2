package net.veldetia.chairs.Config;

import java.io.File;
import java.io.IOException;

import net.veldetia.chairs.Chairs;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's settings: config.yml in its data folder. Chairs sets its instance before setup runs.
 */
public class Config {

    private static File file;
    private static FileConfiguration config;

    /**
     * Loads config.yml, creating it first when it is missing.
     */
    public static void setup() {
        // A failure here is only reported, and loading still runs below.
        file = new File(Chairs.getInstance().getDataFolder(), "config.yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Chairs.getInstance().getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &cCould not create config.yml: &f" + e.getMessage() + "&c."));
            }
        }
        // Each call replaces the settings held, dropping any unsaved changes.
        config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Null until setup has run.
     */
    public static FileConfiguration get() {
        return config;
    }

    /**
     * Writes the settings back to config.yml.
     */
    public static void save() {
        try {
            // Needs setup first, as file and config are set only there.
            config.save(file);
        } catch (IOException e) {
            // Reported, not thrown; the settings stay in memory.
            Chairs.getInstance().getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &cCould not save config.yml: &f" + e.getMessage() + "&c."));
        }
    }
}
