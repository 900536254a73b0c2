// Stand-in for the Minecraft server, which no reachable registry serves: the start. It enables the
// plug-in as a server does, reads one player action a line from standard input, prints what each
// sent and where the player is, and stops the plug-in at the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Tag;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Drives a Server from text lines: act parses one action, then fires the matching event or changes
 * the state directly. It then waits for every async task started, which a real server never does.
 */
public final class StandInServer {

    static final String USAGE = "usage: join NAME [PERMISSION...] | block X Y Z MATERIAL [facing=F] [half=H] [shape=S] [type=T]"
            + " | move NAME X Y Z YAW [air] | hold NAME MATERIAL [off] | sneak NAME on|off | click NAME X Y Z [FACE]"
            + " | command NAME LINE | getup NAME";

    private final Server server;

    /** A server whose folder holds plugins/. */
    public StandInServer(File folder) {
        this.server = new Server(folder);
    }

    public static void main(String[] args) throws Exception {
        StandInServer stand = new StandInServer(new File("."));
        stand.start();
        stand.print(null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            try {
                stand.print(stand.act(line));
            } catch (RuntimeException e) {
                stand.print(null);
                System.out.println(USAGE);
            }
        }
        stand.stop();
        stand.print(null);
    }

    public Server getServer() {
        return server;
    }

    /** Enables the plug-in and waits for the tasks it starts. */
    public void start() throws Exception {
        server.enablePlugin();
        server.getScheduler().awaitTasks();
    }

    public void stop() throws InterruptedException {
        server.disablePlugin();
    }

    /** Does one action, waits for the tasks it starts, and returns the player it names. */
    public Player act(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        World world = server.getWorld();
        Player player = words[0].equals("block") ? null : server.getPlayerExact(words[1]);
        if (player == null && !words[0].matches("join|block")) {
            throw new IllegalArgumentException("no player " + words[1]);
        }
        switch (words[0]) {
            case "join" -> {
                // Every player joins at 0.5 64 0.5 with yaw 0 and exactly the listed permissions,
                // not at a saved or spawn place as on a real server.
                player = new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 0), List.of(words).subList(2, words.length));
                server.addPlayer(player);
                server.getPluginManager().callEvent(new PlayerJoinEvent(player));
            }
            case "block" -> {
                Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                block.setType(material(words[4]));
                block.setBlockData(blockData(block.getType(), words));
            }
            case "move" -> {
                player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), Float.parseFloat(words[5]), 0));
                // Ground state comes only from the command's air word, not from the player's own
                // movement as on a real server.
                player.setOnGround(!(words.length > 6 && words[6].equals("air")));
            }
            case "hold" -> {
                if (words.length > 3 && words[3].equals("off")) {
                    player.getInventory().setItemInOffHand(new ItemStack(material(words[2])));
                } else {
                    player.getInventory().setItemInMainHand(new ItemStack(material(words[2])));
                }
            }
            case "sneak" -> player.setSneaking(words[2].equals("on"));
            case "click" -> {
                // As a server does, a right click on a block is handed on once for each hand.
                for (EquipmentSlot hand : EquipmentSlot.values()) {
                    server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
                            world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])),
                            words.length > 5 ? BlockFace.valueOf(words[5].toUpperCase(Locale.ROOT)) : BlockFace.UP, hand));
                }
            }
            case "command" -> server.dispatchCommand(player, line.trim().split("\\s+", 3)[2]);
            case "getup" -> player.leaveVehicle();
            default -> throw new IllegalArgumentException(words[0]);
        }
        server.getScheduler().awaitTasks();
        return player;
    }

    private static Material material(String name) {
        return Material.valueOf(name.toUpperCase(Locale.ROOT));
    }

    /** Stair and slab data from the key=value words after the material; the bottom half by default. */
    private static BlockData blockData(Material type, String[] words) {
        Map<String, String> states = new HashMap<>();
        for (int i = 5; i < words.length; i++) {
            String[] state = words[i].toUpperCase(Locale.ROOT).split("=", 2);
            states.put(state[0], state[1]);
        }
        if (Tag.STAIRS.isTagged(type)) {
            return new Stairs(BlockFace.valueOf(states.getOrDefault("FACING", "NORTH")),
                    Bisected.Half.valueOf(states.getOrDefault("HALF", "BOTTOM")),
                    Stairs.Shape.valueOf(states.getOrDefault("SHAPE", "STRAIGHT")));
        }
        // Any material that is neither stairs nor a slab gets plain BlockData with no states,
        // where a real server gives each kind of block its own data.
        return Tag.SLABS.isTagged(type) ? new Slab(Slab.Type.valueOf(states.getOrDefault("TYPE", "BOTTOM"))) : new BlockData();
    }

    /** Prints what was sent, then where the player is, what they ride and how many entities the world holds. */
    private void print(Player player) {
        server.takeOutput().forEach(System.out::println);
        if (player != null) {
            String riding = player.getVehicle() instanceof ArmorStand stand
                    ? "riding an armour stand at " + place(stand.getLocation()) + (stand.isSmall() ? ", small" : "")
                            + (stand.isVisible() ? "" : ", invisible") + (stand.hasGravity() ? "" : ", without gravity")
                    : "riding nothing";
            System.out.println(player.getName() + " at " + place(player.getLocation()) + ", " + riding
                    + "; entities in the world: " + server.getWorld().getEntities().size());
        }
    }

    private static String place(Location location) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f yaw %.1f", location.getX(), location.getY(), location.getZ(), location.getYaw());
    }
}
