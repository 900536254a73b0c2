// Stand-in for the Bukkit server API, which no reachable registry serves: an entity in the world. It keeps
// persistent data by key, moves on teleport, goes on remove, and a passenger rides it at its place.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;
import org.spigotmc.event.entity.EntityDismountEvent;

public class Entity {

    private final EntityType type;
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Location location;
    private Entity passenger;
    private Entity vehicle;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    /** A copy: changing it moves nothing. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    /** Seats the passenger on this entity, at its x, y and z. */
    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        passenger.vehicle = this;
        passenger.location = new Location(getWorld(), location.getX(), location.getY(), location.getZ(),
                passenger.location.getYaw(), passenger.location.getPitch());
        return true;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /** Fires EntityDismountEvent, then the ride ends. */
    public boolean leaveVehicle() {
        Entity ridden = vehicle;
        if (ridden == null) {
            return false;
        }
        // This event cannot be cancelled, so the ride always ends; in Spigot a handler can cancel
        // the dismount.
        Bukkit.getPluginManager().callEvent(new EntityDismountEvent(this, ridden));
        ridden.passenger = null;
        vehicle = null;
        return true;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }
}
