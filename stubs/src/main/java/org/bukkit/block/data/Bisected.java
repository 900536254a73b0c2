// Stand-in for the Bukkit server API, which no reachable registry serves: a block that has a top and a
// bottom half.
package org.bukkit.block.data;

public interface Bisected {

    enum Half {
        TOP, BOTTOM
    }

    Half getHalf();
}
