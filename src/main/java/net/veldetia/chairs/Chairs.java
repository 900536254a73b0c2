/*
 * Plugin entry point. On enable it writes the default main config, then fills the separate Config
 * store with defaults for update notices and for the stair, slab and carpet material names that
 * may be sat on, and saves it. It then builds the seat, dismount and join-notice listeners with
 * this plugin and binds the sit command. After logging to the console it compares the installed
 * version with the one UpdateChecker reports, when notify-update is on. The static instance lets
 * commands and listeners reach the plugin, and it is null until onEnable sets it.
 */
package net.veldetia.chairs;

import java.util.ArrayList;
import java.util.List;

import net.veldetia.chairs.Command.Sit;
import net.veldetia.chairs.Config.Config;
import net.veldetia.chairs.Listeners.Chairs.Carpets.ClickCarpets;
import net.veldetia.chairs.Listeners.Chairs.Slabs.ClickSlabs;
import net.veldetia.chairs.Listeners.Chairs.Stairs.East.ClickStairsEastInnerLeft;
import net.veldetia.chairs.Listeners.Chairs.Stairs.East.ClickStairsEastInnerRight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.East.ClickStairsEastStraight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.North.ClickStairsNorthInnerLeft;
import net.veldetia.chairs.Listeners.Chairs.Stairs.North.ClickStairsNorthInnerRight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.North.ClickStairsNorthStraight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.South.ClickStairsSouthInnerLeft;
import net.veldetia.chairs.Listeners.Chairs.Stairs.South.ClickStairsSouthInnerRight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.South.ClickStairsSouthStraight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.West.ClickStairsWestInnerLeft;
import net.veldetia.chairs.Listeners.Chairs.Stairs.West.ClickStairsWestInnerRight;
import net.veldetia.chairs.Listeners.Chairs.Stairs.West.ClickStairsWestStraight;
import net.veldetia.chairs.Listeners.Dismount.DismountChairs;
import net.veldetia.chairs.Listeners.PlayerNotify;
import net.veldetia.chairs.Version.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Chairs extends JavaPlugin {

    /**
     * Set once in onEnable and read through getInstance as the owner of NamespacedKeys and by the
     * update checker.
     */
    private static Chairs instance;

    @Override
    public void onEnable() {
        // Plugin startup logic
        this.getConfig().options().copyDefaults(true);
        saveConfig();
        // Assigned before any listener or command is created, because their handlers call
        // getInstance.
        instance = this;

        // Setup runs before every Config.get call below.
        Config.setup();
        Config.get().addDefault("notify-update", true);
        // Entries are Material enum names, which the carpet listener matches against the clicked
        // block type's name.
        List<String> stairs = new ArrayList<String>();
        stairs.add("OAK_STAIRS");
        stairs.add("SPRUCE_STAIRS");
        stairs.add("BIRCH_STAIRS");
        stairs.add("JUNGLE_STAIRS");
        stairs.add("ACACIA_STAIRS");
        stairs.add("DARK_OAK_STAIRS");
        stairs.add("MANGROVE_STAIRS");
        List<String> slabs = new ArrayList<String>();
        slabs.add("OAK_SLAB");
        slabs.add("SPRUCE_SLAB");
        slabs.add("BIRCH_SLAB");
        slabs.add("JUNGLE_SLAB");
        slabs.add("ACACIA_SLAB");
        slabs.add("DARK_OAK_SLAB");
        slabs.add("MANGROVE_SLAB");
        List<String> carpets = new ArrayList<String>();
        carpets.add("WHITE_CARPET");
        carpets.add("ORANGE_CARPET");
        carpets.add("MAGENTA_CARPET");
        carpets.add("LIGHT_BLUE_CARPET");
        carpets.add("YELLOW_CARPET");
        carpets.add("LIME_CARPET");
        carpets.add("PINK_CARPET");
        carpets.add("GRAY_CARPET");
        carpets.add("LIGHT_GRAY_CARPET");
        carpets.add("CYAN_CARPET");
        carpets.add("PURPLE_CARPET");
        carpets.add("BLUE_CARPET");
        carpets.add("BROWN_CARPET");
        carpets.add("GREEN_CARPET");
        carpets.add("RED_CARPET");
        carpets.add("BLACK_CARPET");
        Config.get().addDefault("stairs", stairs);
        Config.get().addDefault("slabs", slabs);
        Config.get().addDefault("carpets", carpets);
        // With copyDefaults on, the added defaults fill only keys the file lacks, so lists already
        // edited in the file stay as they are.
        Config.get().options().copyDefaults(true);
        Config.save();
        // The listeners shown here register themselves with the plugin manager in their
        // constructors, so the new objects need not be kept.
        new ClickCarpets(this);
        new ClickSlabs(this);
        new ClickStairsEastStraight(this);
        new ClickStairsEastInnerLeft(this);
        new ClickStairsEastInnerRight(this);
        new ClickStairsNorthStraight(this);
        new ClickStairsNorthInnerLeft(this);
        new ClickStairsNorthInnerRight(this);
        new ClickStairsSouthStraight(this);
        new ClickStairsSouthInnerLeft(this);
        new ClickStairsSouthInnerRight(this);
        new ClickStairsWestStraight(this);
        new ClickStairsWestInnerLeft(this);
        new ClickStairsWestInnerRight(this);
        new DismountChairs(this);
        new PlayerNotify(this);
        // getCommand returns null when sit is not declared in the plugin description, so that
        // declaration is required.
        this.getCommand("sit").setExecutor(new Sit());
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &aEnabled&6 Chairs version &f" + getDescription().getVersion() + "&6."));
        // Read after the save, so a file value of false turns the startup check off, and a missing
        // key falls back to the default true.
        if (Config.get().getBoolean("notify-update")) {
            new UpdateChecker(getInstance(), 104881).getVersion(version -> {
                // The match ignores case, so 1.2-beta and 1.2-BETA count as the latest version;
                // any other difference prints both versions.
                if (getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &6You are using the latest version of: &fChairs&6!"));
                } else {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &cNew update: &f" + version + "&c."));
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &cCurrent version: &f" + getDescription().getVersion() + "&c."));
                }
            });
        }
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[Chairs] &cDisabled&6 Chairs version &f" + getDescription().getVersion() + "&6."));
    }

    /**
     * Returns null before onEnable has run.
     */
    public static Chairs getInstance() {
        return instance;
    }
}
