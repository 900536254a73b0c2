/*
 * Runs the sit command. A player who is on the ground and holds chairs.sit has their current x, y
 * and z stored in their persistent data, then is mounted on a small, invisible, gravity-free armor
 * stand spawned below their feet. Any other sender or state does nothing.
 */
package net.veldetia.chairs.Command;

import net.veldetia.chairs.Chairs;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class Sit implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("chairs.sit")) {
                if (player.isOnGround()) {
                    // Same three keys the carpet listener writes, so either way of sitting stores
                    // the spot the player sat down from.
                    PersistentDataContainer container = player.getPersistentDataContainer();
                    container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_x"), PersistentDataType.DOUBLE, player.getLocation().getX());
                    container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_y"), PersistentDataType.DOUBLE, player.getLocation().getY());
                    container.set(new NamespacedKey(Chairs.getInstance(), "chairs_last_location_z"), PersistentDataType.DOUBLE, player.getLocation().getZ());
                    Location loc = player.getLocation();
                    // 0.9 lower puts the small stand under the player, so feet at y 64.0 give a
                    // stand at 63.1; pitch 0 keeps the stand level while yaw follows the player.
                    loc.setY(player.getLocation().getY() - 0.9);
                    loc.setYaw(player.getLocation().getYaw());
                    loc.setPitch(0);
                    ArmorStand armorStand = (ArmorStand) player.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
                    armorStand.setPassenger(player);
                    armorStand.setSmall(true);
                    armorStand.setGravity(false);
                    armorStand.setVisible(false);
                }
            }
        }
        // Always true, so Bukkit never prints the command's usage text, even when nothing
        // happened.
        return true;
    }
}
