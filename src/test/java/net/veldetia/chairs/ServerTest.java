package net.veldetia.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.sun.net.httpserver.HttpServer;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;
import standin.UpdateSite;

/**
 * Runs the plug-in in the stand-in server, as its start does, in a folder of its own.
 */
abstract class ServerTest {

    @TempDir
    Path folder;
    StandInServer stand;
    Server server;
    private HttpServer site;

    /** Starts the server with the update site serving that version of 104881, or with none when null; returns what it sent. */
    List<String> start(String latest) throws Exception {
        if (site != null) {
            site.stop(0);
        }
        // Port 0 takes any free port; the one chosen is read back below.
        site = UpdateSite.start(0, "104881=" + latest);
        // A JVM-wide property, read by UpdateChecker when its task runs.
        System.setProperty("chairs.update-url", "http://127.0.0.1:" + site.getAddress().getPort() + "/?resource=");
        if (latest == null) {
            // Stopped right after binding, so the address refuses connections and the check fails.
            site.stop(0);
        }
        stand = new StandInServer(folder.toFile());
        server = stand.getServer();
        stand.start();
        return server.takeOutput();
    }

    /** Does the actions in order, as typed into the start, and returns what they sent. */
    List<String> act(String... lines) throws InterruptedException {
        for (String line : lines) {
            stand.act(line);
        }
        return server.takeOutput();
    }

    void assertSeated(String name, double x, double y, double z, float yaw) {
        ArmorStand seat = assertInstanceOf(ArmorStand.class, server.getPlayerExact(name).getVehicle());
        Location at = seat.getLocation();
        assertEquals(x, at.getX(), 1e-9);
        assertEquals(y, at.getY(), 1e-9);
        assertEquals(z, at.getZ(), 1e-9);
        // Yaw and pitch are floats compared exactly; coordinates allow 1e-9.
        assertEquals(yaw, at.getYaw());
        assertEquals(0f, at.getPitch());
        assertTrue(seat.isSmall());
        assertFalse(seat.isVisible());
        assertFalse(seat.hasGravity());
        // The seat must be the world's only entity.
        assertEquals(List.of(seat), server.getWorld().getEntities());
    }

    @AfterEach
    void stop() throws Exception {
        // Null when a test has already stopped the server itself.
        if (stand != null) {
            stand.stop();
        }
        site.stop(0);
    }
}
