// Stand-in for the Spigot server API, which no reachable registry serves: an entity leaves what it
// rides.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDismountEvent extends Event {

    private final Entity entity;
    private final Entity dismounted;

    public EntityDismountEvent(Entity entity, Entity dismounted) {
        this.entity = entity;
        this.dismounted = dismounted;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getDismounted() {
        return dismounted;
    }
}
