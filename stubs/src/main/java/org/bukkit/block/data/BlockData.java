// Stand-in for the Bukkit server API, which no reachable registry serves: the data of a block with no
// states of its own.
package org.bukkit.block.data;

public class BlockData {
}
