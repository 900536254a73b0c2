/*
 * Seats a player on a bottom-half, west-facing inner-right stair corner when they right-click its
 * top with nothing in either hand. Every check returns early on a mismatch. On success the
 * player's pre-sit X, Y and Z go into their persistent data under the chairs_last_location keys,
 * and a small hidden armor stand is spawned as the seat. DismountChairs later reads and clears
 * those keys when the player leaves the stand.
 */
package net.veldetia.chairs.Listeners.Chairs.Stairs.West;

import net.veldetia.chairs.Chairs;
import net.veldetia.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Tag;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ClickStairsWestInnerRight implements Listener {

    public ClickStairsWestInnerRight(Chairs plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClickEvent(PlayerInteractEvent event) {
    //DENYYY

        if (event.getClickedBlock() == null)
            return;
        // The block's material name, such as OAK_STAIRS, must appear verbatim in the config's
        // stairs list.
        if (!Config.get().getStringList("stairs").contains(event.getClickedBlock().getType().toString()))
            return;
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
            return;
        // The event comes once for each hand; only the main hand's seats.
        if (!event.getHand().equals(EquipmentSlot.HAND))
            return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().isAir())
            return;
        if (!event.getPlayer().getInventory().getItemInOffHand().getType().isAir())
            return;
        if (!event.getPlayer().isOnGround())
            return;
        if (event.getPlayer().isSneaking())
            return;
        if (!event.getPlayer().hasPermission("chairs.sit"))
            return;
        // The tag test guards the Stairs casts that follow; without it, a non-stair material in
        // the config would throw on the cast.
        if (!Tag.STAIRS.isTagged(event.getClickedBlock().getType()))
            return;
        if (!((Stairs) event.getClickedBlock().getBlockData()).getFacing().equals(BlockFace.WEST))
            return;
        if (!((Stairs) event.getClickedBlock().getBlockData()).getHalf().equals(Bisected.Half.BOTTOM))
            return;
        if (!((Stairs) event.getClickedBlock().getBlockData()).getShape().equals(Stairs.Shape.INNER_RIGHT))
            return;
        if (!event.getBlockFace().equals(BlockFace.UP))
            return;

    //ALLOWW

        PersistentDataContainer container = event.getPlayer().getPersistentDataContainer();
        // The player's own position, not the block's, is stored so that leaving the seat can
        // return them to where they clicked from.
        container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getX());
        container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getY());
        container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getZ());

        Location location = event.getClickedBlock().getLocation();
        // The seat sits 0.4 below the block's base, so a block at y 64 puts the stand at 63.6.
        location.setY(event.getClickedBlock().getY()-0.40D);
        // Points the player between the two open sides of the corner.
        location.setYaw(-45.0F);
        location.setPitch(0.0F);
        // The seat is moved to the block's centre, turning block (10, 64, -3) into (10.5, 63.6,
        // -2.5); the yaw of -45 is 315, between east and south.
        location.add(0.5D, 0.0D, 0.5D);
        ArmorStand armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        armorStand.setPassenger(event.getPlayer());
        armorStand.setSmall(true);
        // Disabling gravity keeps the stand at the lowered spot, and hiding it shows only the
        // rider.
        armorStand.setGravity(false);
        armorStand.setVisible(false);
    }
}
