/*
 * Checks update news on joining: with the site at 2.0, a player holding chairs.reload is told the
 * new and current versions and a chairs.sit player hears nothing; at 1.0, nobody is told.
 */
package net.veldetia.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerNotifyTest extends ServerTest {

    @Test
    void anAdminIsToldOfANewReleaseAndAPlayerIsNot() throws Exception {
        start("2.0");
        assertEquals(List.of("Admin: Chairs has new version: 2.0.", "Admin: Current version: 1.0."), act("join Admin chairs.reload"));
        assertEquals(List.of(), act("join Alex chairs.sit"));
    }

    @Test
    void anAdminIsToldNothingOnTheLatestRelease() throws Exception {
        start("1.0");
        assertEquals(List.of(), act("join Admin chairs.reload"));
    }
}
