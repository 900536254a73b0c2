// Stand-in for the Bukkit server API, which no reachable registry serves: the plug-in's base class. Its
// config is config.yml in the data folder, and its commands are those plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** config.yml as read from the data folder the first time it is asked for. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // Bukkit also takes defaults from the config.yml in the plug-in jar; this stub reads
            // only the file.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            server.getConsoleSender().sendMessage("Could not save config.yml: " + e);
        }
    }

    /** The command plugin.yml declares under that name, or null. */
    public Command getCommand(String name) {
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }
}
