/*
 * On each join, when notify-update is true in Config and the player has chairs.reload, asks
 * UpdateChecker for the latest version. If it differs from the installed one, that player is sent
 * both the new and the current version.
 */
package net.veldetia.chairs.Listeners;

import net.veldetia.chairs.Chairs;
import net.veldetia.chairs.Config.Config;
import net.veldetia.chairs.Version.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerNotify implements Listener {

    public PlayerNotify(Chairs chairs) {
        Bukkit.getPluginManager().registerEvents(this, chairs);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (Config.get().getBoolean("notify-update")) {
            if (event.getPlayer().hasPermission("chairs.reload")) {
                // A new check runs for every qualifying join, and the callback messages the player
                // captured from this event.
                new UpdateChecker(Chairs.getInstance(), 104881).getVersion(version -> {
                    // Exact, case-sensitive match: equal strings send nothing, and any other
                    // difference sends both lines.
                    if (!(Chairs.getInstance().getDescription().getVersion().equals(version))) {
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Chairs has new version: &f" + version + "&6."));
                        event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Current version: &f" +Chairs.getInstance().getDescription().getVersion() + "&6."));
                    }
                });
            }
        }
    }
}
