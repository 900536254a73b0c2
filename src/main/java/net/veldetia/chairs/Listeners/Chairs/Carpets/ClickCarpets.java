/*
 * Seats a player on a carpet. The right-click must hit the top face of a block named in the config
 * carpets list and tagged as a carpet. The player needs both hands empty, must be on the ground
 * and not sneaking, and must hold chairs.sit. The player's x, y and z are then stored under the
 * same keys the sit command uses, and the player is mounted on a small, invisible, gravity-free
 * armor stand centred in the block.
 */
package net.veldetia.chairs.Listeners.Chairs.Carpets;

import java.util.List;

import net.veldetia.chairs.Chairs;
import net.veldetia.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Tag;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ClickCarpets implements Listener {

    public ClickCarpets(Chairs chairs) {
        Bukkit.getPluginManager().registerEvents(this, chairs);
    }

    @EventHandler
    public void onClickEvent(PlayerInteractEvent event) {
        // Clicks into the air carry no block
        if (event.getClickedBlock() == null) {
            return;
        }
        List<String> configCarpets = Config.get().getStringList("carpets");
        // Compares the Material enum name, such as RED_CARPET, so config entries must match it
        // exactly, case included.
        if (!configCarpets.contains(event.getClickedBlock().getType().toString())) {
            return;
        }
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        // The event comes once for each hand; only the main hand's seats.
        if (!event.getHand().equals(EquipmentSlot.HAND)) {
            return;
        }
        // Both hands must be empty, so right-clicking a carpet with an item in either hand never
        // seats.
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().isAir()) {
            return;
        }
        if (!event.getPlayer().getInventory().getItemInOffHand().getType().isAir()) {
            return;
        }
        if (!event.getPlayer().isOnGround()) {
            return;
        }
        if (event.getPlayer().isSneaking()) {
            return;
        }
        if (!event.getPlayer().hasPermission("chairs.sit")) {
            return;
        }
        // A name in the config list still needs the carpet tag, so listing another block type does
        // not make it a seat.
        if (!Tag.CARPETS.isTagged(event.getClickedBlock().getType())) {
            return;
        }
        if (!event.getBlockFace().equals(BlockFace.UP)) {
            return;
        }
        PersistentDataContainer container = event.getPlayer().getPersistentDataContainer();
        container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getX());
        container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getY());
        container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getZ());
        Location loc = event.getClickedBlock().getLocation();
        // Block Y is a whole number, so a carpet at y 64 puts the stand at 63.15.
        loc.setY(event.getClickedBlock().getY() - 0.85);
        // Reverses the player's facing, so a yaw of 90 becomes 270.
        loc.setYaw(event.getPlayer().getLocation().getYaw() + 180);
        loc.setPitch(0);
        // Centres the stand in the block, so a block at x 10, z -3 gives 10.5, -2.5.
        loc.add(0.5, 0, 0.5);
        ArmorStand armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        armorStand.setPassenger(event.getPlayer());
        armorStand.setSmall(true);
        armorStand.setGravity(false);
        armorStand.setVisible(false);
    }
}
