// Stand-in for the Bukkit server API, which no reachable registry serves: a player, with just the
// permissions given at join.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Keeps name, permissions, hand items, ground and sneak state in plain fields; hasPermission
 * checks only the names given at join, without Bukkit's op status or permission defaults.
 */
public class Player extends Entity implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean onGround = true;
    private boolean sneaking;

    public Player(String name, Location location, Collection<String> permissions) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.permissions = Set.copyOf(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().log(name, message);
    }
}
