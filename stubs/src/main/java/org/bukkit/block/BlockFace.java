// Stand-in for the Bukkit server API, which no reachable registry serves: the faces of a block.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN
}
