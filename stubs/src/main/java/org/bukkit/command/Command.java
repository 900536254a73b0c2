// Stand-in for the Bukkit server API, which no reachable registry serves: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Hands the command to its executor; when that answers false, the sender gets the usage. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission check, unlike Bukkit's PluginCommand.
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) {
            sender.sendMessage("Usage: /" + label);
        }
        return success;
    }
}
