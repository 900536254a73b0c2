// Stand-in for the Bukkit server API, which no reachable registry serves: the material groups, told by the
// end of the material's name.
package org.bukkit;

public final class Tag<T extends Enum<T>> {

    public static final Tag<Material> STAIRS = new Tag<>("_STAIRS");
    public static final Tag<Material> SLABS = new Tag<>("_SLAB");
    public static final Tag<Material> CARPETS = new Tag<>("_CARPET");

    private final String suffix;

    private Tag(String suffix) {
        this.suffix = suffix;
    }

    public boolean isTagged(T item) {
        return item.name().endsWith(suffix);
    }
}
