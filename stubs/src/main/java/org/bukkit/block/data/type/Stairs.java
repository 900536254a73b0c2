// Stand-in for the Bukkit server API, which no reachable registry serves: a stair's facing, half and shape.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.BlockData;

public class Stairs extends BlockData implements Bisected {

    public enum Shape {
        STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT
    }

    private final BlockFace facing;
    private final Half half;
    private final Shape shape;

    public Stairs(BlockFace facing, Half half, Shape shape) {
        this.facing = facing;
        this.half = half;
        this.shape = shape;
    }

    public BlockFace getFacing() {
        return facing;
    }

    @Override
    public Half getHalf() {
        return half;
    }

    public Shape getShape() {
        return shape;
    }
}
