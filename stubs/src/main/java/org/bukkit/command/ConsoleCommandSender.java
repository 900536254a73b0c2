// Stand-in for the Bukkit server API, which no reachable registry serves: the server console.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().log("console", message);
    }
}
