// Stand-in for the Bukkit server API, which no reachable registry serves: the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARMOR_STAND
}
