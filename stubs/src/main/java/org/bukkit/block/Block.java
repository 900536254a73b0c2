// Stand-in for the Bukkit server API, which no reachable registry serves: a block in the world, with its
// type and data.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private BlockData data = new BlockData();

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getY() {
        return y;
    }

    /** The block's corner, as a new location. */
    public Location getLocation() {
        return new Location(world, x, y, z, 0, 0);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        // Keeps the old data; Bukkit resets it to the type's default.
        this.type = type;
    }

    public BlockData getBlockData() {
        return data;
    }

    public void setBlockData(BlockData data) {
        this.data = data;
    }
}
