// Stand-in for the Bukkit server API, which no reachable registry serves: the one world, its blocks and its
// entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /** The block there; air until something is put there. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), place -> new Block(this, x, y, z));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location.clone()) : new Entity(type, location.clone());
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
