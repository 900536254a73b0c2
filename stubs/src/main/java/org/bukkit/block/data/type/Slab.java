// Stand-in for the Bukkit server API, which no reachable registry serves: a slab's place in its block.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public class Slab extends BlockData {

    public enum Type {
        TOP, BOTTOM, DOUBLE
    }

    private final Type type;

    public Slab(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
