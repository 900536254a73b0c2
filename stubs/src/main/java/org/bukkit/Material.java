// Stand-in for the Bukkit server API, which no reachable registry serves: the block and item types that the
// default config lists name, air, and a stone stair and slab that no list names.
package org.bukkit;

public enum Material {
    AIR, STONE, STICK, STONE_STAIRS, STONE_SLAB,
    OAK_STAIRS, SPRUCE_STAIRS, BIRCH_STAIRS, JUNGLE_STAIRS, ACACIA_STAIRS, DARK_OAK_STAIRS, MANGROVE_STAIRS,
    OAK_SLAB, SPRUCE_SLAB, BIRCH_SLAB, JUNGLE_SLAB, ACACIA_SLAB, DARK_OAK_SLAB, MANGROVE_SLAB,
    WHITE_CARPET, ORANGE_CARPET, MAGENTA_CARPET, LIGHT_BLUE_CARPET, YELLOW_CARPET, LIME_CARPET, PINK_CARPET,
    GRAY_CARPET, LIGHT_GRAY_CARPET, CYAN_CARPET, PURPLE_CARPET, BLUE_CARPET, BROWN_CARPET, GREEN_CARPET,
    RED_CARPET, BLACK_CARPET;

    public boolean isAir() {
        return this == AIR;
    }
}
