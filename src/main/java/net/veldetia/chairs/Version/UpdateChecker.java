package net.veldetia.chairs.Version;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the plugin site for the latest version of a resource. The address is the system property
 * chairs.update-url, to which the resource id is appended.
 */
public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Hands the first word of the answer to the consumer, on the scheduler's async thread. When the
     * request fails, it says so on the console and does not call back.
     */
    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            // Read when the task runs. The id is appended as is, so the property must end where
            // the id belongs.
            String address = System.getProperty("chairs.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
            try (InputStream inputStream = new URL(address).openStream(); Scanner scanner = new Scanner(inputStream)) {
                // An empty answer calls nothing back and prints nothing.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                this.plugin.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &cCould not check for updates: &f" + exception + "&c."));
            }
        });
    }
}
