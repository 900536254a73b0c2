package net.veldetia.chairs.Listeners.Chairs.Stairs.East;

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

/**
 * Seats a player on a bottom-half, east-facing, inner-left stair. Every stair listener receives
 * the same event. The facing and shape checks ensure at most one of them acts on a given block.
 */
public class ClickStairsEastInnerLeft implements Listener {

    public ClickStairsEastInnerLeft (Chairs chairs) {
        Bukkit.getPluginManager().registerEvents(this, chairs);
    }

    /**
     * Each check returns early, so nothing is written or spawned unless all of them pass. The
     * config lookup runs only after the null check, because it reads the clicked block's type.
     */
    @EventHandler
    public void onClickEvent(PlayerInteractEvent event) {
        //Clicks in the air have no block
        if(event.getClickedBlock() == null) {
            return;
        }

        //Material check
        if(!Config.get().getStringList("stairs").contains(event.getClickedBlock().getType().toString())) {
            return;
        }

        //requires right-click
        if(!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }

        //The event comes once for each hand; only the main hand's seats
        if(!event.getHand().equals(EquipmentSlot.HAND)) {
            return;
        }

        //Requires bare hands
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().isAir()) {
            return;
        }

        //Requires bare hands... again.
        if (!event.getPlayer().getInventory().getItemInOffHand().getType().isAir()) {
            return;
        }

        //Player must be on the ground
        if(!event.getPlayer().isOnGround()) {
            return;
        }

        //Player must not be sneaking
        if(event.getPlayer().isSneaking()) {
            return;
        }

        //Must have the permission
        if(!event.getPlayer().hasPermission("chairs.sit")) {
            return;
        }

        //STAIRS required for the event code
        if(!Tag.STAIRS.isTagged(event.getClickedBlock().getType())) {
            // This tag check guards the three Stairs casts that follow. If a non-stair material is
            // listed under "stairs" in the config, it is rejected here instead of throwing a
            // ClassCastException.
            return;
        }

        //Stairs must be FACING EAST
        if(!((Stairs)event.getClickedBlock().getBlockData()).getFacing().equals(BlockFace.EAST)) {
            return;
        }

        //Stairs must be BOTTOM HALF
        if(!((Stairs)event.getClickedBlock().getBlockData()).getHalf().equals(Bisected.Half.BOTTOM)) {
            return;
        }

        //STAIRS MUST BE INNER LEFT
        if(!((Stairs)event.getClickedBlock().getBlockData()).getShape().equals(Stairs.Shape.INNER_LEFT)) {
            return;
        }

        //Click must be on the very top of the stairs
        if(!event.getBlockFace().equals(BlockFace.UP)) {
            return;
        }

        // The standing position is saved under the same keys the other chair listeners use. Only
        // the most recent seat's position is kept.
        PersistentDataContainer c = event.getPlayer().getPersistentDataContainer();

        c.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getX());
        c.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getY());
        c.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getZ());


        //Get the location so we have a copy
        Location loc = event.getClickedBlock().getLocation();

        //Lower the Y a bit below the block
        loc.setY(event.getClickedBlock().getY() - 0.4d);

        //Set the Yaw to correctly match the rotation of the stairs.
        loc.setYaw(45f);

        //Set the pitch to being flat
        loc.setPitch(0f);

        //Chairs are a neat 0.5d from the edge of their blocks.
        loc.add(0.5d, 0d, 0.5d);

        //Spawn the armour stand
        ArmorStand stand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        // No gravity keeps the stand at 0.4 below the block, for example y 63.6 for a stair at y
        // 64. Small and invisible leaves just the player visible on the step.
        stand.setPassenger(event.getPlayer());
        stand.setSmall(true);
        stand.setGravity(false);
        stand.setVisible(false);
    }
}
