/*
 * Checks the seat's yaw for each bottom oak stair. A straight stair gives north 0, east 90, south
 * -180 and west -90; inner_left subtracts 45 and inner_right adds 45, wrapping within ±180, so
 * south inner_left is 135. Each seat is centred at 10.5, 63.6, -2.5.
 */
package net.veldetia.chairs;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class StairsTest extends ServerTest {

    @ParameterizedTest
    @CsvSource({
        "north, straight, 0", "north, inner_left, -45", "north, inner_right, 45",
        "east, straight, 90", "east, inner_left, 45", "east, inner_right, 135",
        "south, straight, -180", "south, inner_left, 135", "south, inner_right, -135",
        "west, straight, -90", "west, inner_left, -135", "west, inner_right, -45"})
    void eachBottomStairSeatsCentredFacingAwayFromItsBack(String facing, String shape, float yaw) throws Exception {
        start("1.0");
        act("join Alex chairs.sit", "block 10 64 -3 oak_stairs facing=" + facing + " shape=" + shape, "click Alex 10 64 -3");
        assertSeated("Alex", 10.5, 63.6, -2.5, yaw);
    }
}
