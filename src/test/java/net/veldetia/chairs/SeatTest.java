/*
 * Checks when and where a player is seated. A right-click on a listed slab, carpet or stair, or
 * /sit, puts them on a seat that assertSeated checks. Getting up returns them to where they stood
 * and removes the seat, and each broken rule leaves nobody seated and nothing spawned.
 */
package net.veldetia.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class SeatTest extends ServerTest {

    private Player alex() {
        return server.getPlayerExact("Alex");
    }

    @Test
    void aBottomSlabSeatsFacingBack() throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "move Alex 0.5 64 0.5 30", "block 2 64 2 birch_slab", "click Alex 2 64 2");
        // The seat sits at the block centre (2 + 0.5), 0.4 below the block's y of 64, and is
        // turned half round from the player's yaw: 30 + 180 = 210.
        assertSeated("Alex", 2.5, 63.6, 2.5, 210f);
    }

    @Test
    void aCarpetSeatsLower() throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "move Alex 0.5 64 0.5 -90", "block -4 64 7 red_carpet", "click Alex -4 64 7");
        // A carpet seat is 0.85 below y 64 (63.15) rather than 0.4, and yaw -90 + 180 gives 90.
        assertSeated("Alex", -3.5, 63.15, 7.5, 90f);
    }

    @Test
    void sitSeatsWhereThePlayerStands() throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "move Alex 5.25 70 -1.75 120", "command Alex sit");
        // /sit keeps x, z and yaw exactly as they were, and puts the seat 0.9 below the feet: 70 -
        // 0.9 = 69.1.
        assertSeated("Alex", 5.25, 69.1, -1.75, 120f);
    }

    @Test
    void gettingUpGoesBackToWhereThePlayerStood() throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "move Alex 0.5 64 3.5 0", "block 2 64 2 oak_stairs", "click Alex 2 64 2");
        // The seat is taken before getting up so that the failure message can name it.
        Entity seat = alex().getVehicle();
        act("getup Alex");
        Location at = alex().getLocation();
        assertEquals(List.of(0.5, 64.0, 3.5), List.of(at.getX(), at.getY(), at.getZ()));
        assertNull(alex().getVehicle());
        assertTrue(server.getWorld().getEntities().isEmpty(), "stand removed: " + seat);
    }

    @ParameterizedTest
    @ValueSource(strings = {
        "hold Alex stick", "hold Alex stick off", "sneak Alex on", "move Alex 0.5 64 0.5 0 air",
        "join Alex", "click Alex 2 64 2 north",
        "block 2 64 2 oak_stairs half=top", "block 2 64 2 oak_slab type=top", "block 2 64 2 oak_slab type=double",
        "block 2 64 2 stone_stairs", "block 2 64 2 stone_slab", "block 2 64 2 stone"})
    void aClickThatBreaksARuleSeatsNobody(String breaking) throws Exception {
        start("1.0");
        // Each value is one extra step after the oak stair is placed. A value that is itself a
        // click replaces the plain top click, so the block is clicked only once. Stone stairs and
        // slabs are tagged as stairs and slabs, so they are refused only because no config list
        // names them.
        act("join Alex chairs.sit", "block 2 64 2 oak_stairs", breaking, breaking.startsWith("click") ? breaking : "click Alex 2 64 2");
        assertNull(alex().getVehicle());
        assertTrue(server.getWorld().getEntities().isEmpty());
    }

    @Test
    void aLeftClickSeatsNobody() throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "block 2 64 2 white_carpet");
        // The event is fired directly, as a left click on the top face of a carpet, which a right
        // click would seat.
        server.getPluginManager().callEvent(new PlayerInteractEvent(alex(), Action.LEFT_CLICK_BLOCK, server.getWorld().getBlockAt(2, 64, 2), BlockFace.UP, EquipmentSlot.HAND));
        assertNull(alex().getVehicle());
    }

    @Test
    void sitInTheAirOrFromTheConsoleSeatsNobodyAndPrintsNoUsage() throws Exception {
        start("1.0");
        assertEquals(List.of(), act("join Alex chairs.sit", "move Alex 0.5 70 0.5 0 air", "command Alex sit"));
        server.dispatchCommand(server.getConsoleSender(), "sit");
        // Command.execute sends "Usage" whenever the executor returns false, so empty output from
        // the player and from the console shows that /sit returned true in both cases.
        assertEquals(List.of(), server.takeOutput());
        assertNull(alex().getVehicle());
        assertTrue(server.getWorld().getEntities().isEmpty());
    }

    @Test
    void gettingOffAStandNoChairMadeStaysPut() throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "command Alex sit", "getup Alex");
        Entity stand = server.getWorld().spawnEntity(new Location(server.getWorld(), 3.5, 60, 3.5, 0, 0), EntityType.ARMOR_STAND);
        stand.setPassenger(alex());
        act("getup Alex");
        // Alex stays at the stand's height of 60 rather than being moved, and the stand is not
        // removed.
        assertEquals(60.0, alex().getLocation().getY());
        assertTrue(server.getWorld().getEntities().contains(stand));
    }
}
