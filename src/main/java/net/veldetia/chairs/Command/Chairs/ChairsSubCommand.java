/*
 * Contract for a subcommand: name, description and syntax strings, and an action performed for a
 * player with its arguments.
 */
package net.veldetia.chairs.Command.Chairs;

import org.bukkit.entity.Player;

public abstract class ChairsSubCommand {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);
}
