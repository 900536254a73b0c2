/*
 * Checks the plug-in's life cycle and its config.yml: the enable and disable lines, the defaults
 * written on a first start, a hand-edited file that is kept over a restart and obeyed when
 * seating, and a config path that cannot be written. Each test passes start the version the update
 * site will report, then reads the file back with YamlConfiguration.
 */
package net.veldetia.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ChairsTest extends ServerTest {

    /**
     * Server.enablePlugin gives the plug-in folder/plugins/<name from plugin.yml> as its data
     * folder, so this path lies inside the test's temporary folder.
     */
    private Path config() {
        return folder.resolve("plugins/Chairs/config.yml");
    }

    @Test
    void startsFromPluginYmlAndStops() throws Exception {
        assertEquals("console: [Chairs] Enabled Chairs version 1.0.", start("1.0").get(0));
        act("join Alex chairs.sit", "command Alex sit");
        assertNotNull(server.getPlayerExact("Alex").getVehicle());
        stand.stop();
        assertEquals(List.of("console: [Chairs] Disabled Chairs version 1.0."), server.takeOutput());
        // Cleared so that the AfterEach stop does not stop the server a second time.
        stand = null;
    }

    @Test
    void firstStartWritesTheDefaults() throws Exception {
        start("1.0");
        YamlConfiguration written = YamlConfiguration.loadConfiguration(config().toFile());
        assertTrue(written.getBoolean("notify-update"));
        assertEquals(7, written.getStringList("stairs").size());
        assertEquals("MANGROVE_SLAB", written.getStringList("slabs").get(6));
        assertEquals(16, written.getStringList("carpets").size());
    }

    @Test
    void anEditedFileIsKeptAndObeyed() throws Exception {
        start("1.0");
        stand.stop();
        // Edits the written text, not a parsed tree: it drops the "- OAK_STAIRS" item line and
        // turns notify-update off. The match depends on save writing block-style lines.
        Files.writeString(config(), Files.readString(config()).replace("- OAK_STAIRS\n", "").replace("notify-update: true", "notify-update: false"));

        // With notify-update off, the enable line is the only output, even though the site now
        // reports 2.0.
        assertEquals(List.of("console: [Chairs] Enabled Chairs version 1.0."), start("2.0"));
        YamlConfiguration kept = YamlConfiguration.loadConfiguration(config().toFile());
        assertFalse(kept.getBoolean("notify-update"));
        assertEquals(List.of("SPRUCE_STAIRS", "BIRCH_STAIRS"), kept.getStringList("stairs").subList(0, 2));
        act("join Alex chairs.sit", "block 2 64 2 oak_stairs", "click Alex 2 64 2");
        // OAK_STAIRS is no longer listed, so the click seats nobody. Spruce stairs still seat at
        // 64 - 0.4 = 63.6.
        assertNull(server.getPlayerExact("Alex").getVehicle());
        act("block 2 64 2 spruce_stairs", "click Alex 2 64 2");
        assertSeated("Alex", 2.5, 63.6, 2.5, 0f);
    }

    @Test
    void aConfigThatCannotBeSavedIsReported() throws Exception {
        // With a directory at config.yml's path, loading gives an empty config and saving throws
        // an IOException, which Config.save reports on the console.
        Files.createDirectories(config());
        assertTrue(start("1.0").stream().anyMatch(line -> line.startsWith("console: [Chairs] Could not save config.yml")));
        assertFalse(Files.isRegularFile(config()));
    }
}
