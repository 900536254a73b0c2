/*
 * Returns a player to the spot saved when they sat, once they leave an armor stand. It reads the
 * three chairs_last_location doubles from the player's persistent data and skips the event if any
 * of them is missing. Otherwise it teleports the player there, removes the stand and clears the
 * keys.
 */
package net.veldetia.chairs.Listeners.Dismount;

import net.veldetia.chairs.Chairs;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.spigotmc.event.entity.EntityDismountEvent;

public class DismountChairs implements Listener {

    public DismountChairs(Chairs plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onSneakEvent(EntityDismountEvent event) {
        if (!event.getEntity().getType().equals(EntityType.PLAYER))
            return;
        if (!event.getDismounted().getType().equals(EntityType.ARMOR_STAND))
            return;

        PersistentDataContainer container = event.getEntity().getPersistentDataContainer();
        Double X = container.get(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE);
        Double Y = container.get(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE);
        Double Z = container.get(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE);
        // No stored seat position: this armor stand was not a chair
        if (X == null || Y == null || Z == null)
            return;
        // Starting from the current location keeps world, yaw and pitch as they are, while X, Y
        // and Z are replaced by the saved ones.
        Location location = event.getEntity().getLocation();
        location.setX(X);
        location.setY(Y);
        location.setZ(Z);
        event.getEntity().teleport(location);
        // Each click spawns a fresh stand, so the stand is removed here rather than left behind in
        // the block.
        event.getDismounted().remove();
        // The saved spot belongs to this seat alone, so a later ride on another stand is left alone.
        container.remove(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"));
        container.remove(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"));
        container.remove(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"));
    }
}
