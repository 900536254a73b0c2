/*
 * Seats a player on a bottom-half, north-facing, inner-left stair block when they right-click its
 * top face with both hands empty. The one handler runs a chain of early returns over the block,
 * the click and the player. Only when every check passes does it store the player's position and
 * mount them on a small, invisible armor stand that has no gravity. The constructor registers the
 * handler, so creating an instance is enough to turn it on.
 */
package net.veldetia.chairs.Listeners.Chairs.Stairs.North;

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

public class ClickStairsNorthInnerLeft implements Listener {

  public ClickStairsNorthInnerLeft(Chairs plugin) {
    Bukkit.getPluginManager().registerEvents(this, plugin);
  }

  @EventHandler
  public void onClickEvent(PlayerInteractEvent event) {

    if (event.getClickedBlock() == null) return;

    // Material enum names are matched against the "stairs" config list, for example OAK_STAIRS. An
    // empty list means no block ever seats anyone.
    if (!Config.get().getStringList("stairs").contains(event.getClickedBlock().getType().toString())) return;

    if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) return;

    // The event comes once for each hand; only the main hand's seats.
    if (!event.getHand().equals(EquipmentSlot.HAND)) return;

    // If either hand holds anything, seating is skipped.
    if (!event.getPlayer().getInventory().getItemInMainHand().getType().isAir()) return;

    if (!event.getPlayer().getInventory().getItemInOffHand().getType().isAir()) return;

    if (!event.getPlayer().isOnGround()) return;

    if (event.getPlayer().isSneaking()) return;

    if (!event.getPlayer().hasPermission("chairs.sit")) return;

    if (!Tag.STAIRS.isTagged(event.getClickedBlock().getType())) return;

    // This line is reached only after the STAIRS tag check, so the cast to Stairs cannot fail
    // here.
    if (!((Stairs) event.getClickedBlock().getBlockData()).getFacing().equals(BlockFace.NORTH)) return;

    if (!((Stairs) event.getClickedBlock().getBlockData()).getHalf().equals(Bisected.Half.BOTTOM)) return;

    if (!((Stairs) event.getClickedBlock().getBlockData()).getShape().equals(Stairs.Shape.INNER_LEFT)) return;

    if (!event.getBlockFace().equals(BlockFace.UP)) return;

    PersistentDataContainer playerPDC = event.getPlayer().getPersistentDataContainer();

    // The position before sitting is kept as three DOUBLE entries in the player's persistent data,
    // and each new seat overwrites them.
    playerPDC.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getX());
    playerPDC.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getY());
    playerPDC.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getZ());

    Location location = event.getClickedBlock().getLocation();

    // A block at (10, 64, -3) gives a stand at (10.5, 63.6, -2.5) once the centering below is
    // added.
    location.setY(event.getClickedBlock().getY() - 0.4);
    // Yaw 0 faces south and -90 faces east, so -45 turns the seat southeast.
    location.setYaw(-45f);
    location.setPitch(0f);

    location.add(0.5, 0, 0.5);

    ArmorStand as = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
    as.setPassenger(event.getPlayer());
    as.setSmall(true);
    // With gravity off, the stand stays at the computed height instead of dropping.
    as.setGravity(false);
    as.setVisible(false);

  }

}
