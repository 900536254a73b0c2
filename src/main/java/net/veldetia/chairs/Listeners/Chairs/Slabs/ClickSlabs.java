package net.veldetia.chairs.Listeners.Chairs.Slabs;

import net.veldetia.chairs.Chairs;
import net.veldetia.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Tag;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Slab;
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
 * Seats a player on a bottom slab they right-click from above with both hands empty. It records
 * where the player stood, then mounts them on a hidden small armor stand.
 */
public class ClickSlabs implements Listener {

    /**
     * Registration happens here, so each new instance adds another handler. Constructing this
     * class twice would spawn two stands per click.
     */
    public ClickSlabs (Chairs chairs) {
        Bukkit.getPluginManager().registerEvents(this, chairs);
    }

    /**
     * The checks run cheapest-first and each returns early. Only a click that passes every one
     * gets as far as writing data or spawning an entity.
     */
    @EventHandler
    public void onClickEvent(PlayerInteractEvent event) {
        //Clicks in the air have no block
        if(event.getClickedBlock() == null) {
            return;
        }

        //Material check
        if(!Config.get().getStringList("slabs").contains(event.getClickedBlock().getType().toString())) {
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

        //SLABS required for the event code
        if(!Tag.SLABS.isTagged(event.getClickedBlock().getType())) {
            // This tag check must come before the Slab cast below. If the config "slabs" list
            // names a block that is not a slab, the cast would throw a ClassCastException.
            return;
        }

        //Slabs must be bottom slabs
        if(!((Slab)event.getClickedBlock().getBlockData()).getType().equals(Slab.Type.BOTTOM)) {
            return;
        }

        //Click must be on the very top of the slab
        if(!event.getBlockFace().equals(BlockFace.UP)) {
            return;
        }

        // The player's position is stored before seating, while the player is still standing. The
        // keys are shared with the stair listeners, so the latest seat overwrites them. Persistent
        // data survives logouts.
        PersistentDataContainer c = event.getPlayer().getPersistentDataContainer();

        c.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getX());
        c.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getY());
        c.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE, event.getPlayer().getLocation().getZ());

        //Get the location so we have a copy
        Location loc = event.getClickedBlock().getLocation();

        //Lower the Y a bit below the block
        loc.setY(event.getClickedBlock().getY() - 0.4d);

        //Set the Yaw to the rotation of the player plus 180 degrees
        loc.setYaw(event.getPlayer().getLocation().getYaw() + 180f);

        //Set the pitch to being flat
        loc.setPitch(0f);

        //Chairs are  a neat 0.5d away from the edge of the blocks
        loc.add(0.5d, 0d, 0.5d);

        //Spawn the armour stand
        ArmorStand stand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        // With gravity off, the stand stays at the lowered height instead of dropping. Making it
        // invisible and small leaves only the seated player showing.
        stand.setPassenger(event.getPlayer());
        stand.setSmall(true);
        stand.setGravity(false);
        stand.setVisible(false);
    }
}
