/*
 * Checks the update lines printed on start, after the enable line at index 0: either the
 * latest-version line, or the new and the current version. With the site stopped, it checks for a
 * ConnectException report and that /sit still works.
 */
package net.veldetia.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class UpdateCheckerTest extends ServerTest {

    @Test
    void theLatestVersionIsSaidToBeTheLatest() throws Exception {
        assertEquals("console: [Chairs] You are using the latest version of: Chairs!", start("1.0").get(1));
    }

    @Test
    void aNewerVersionIsNamedWithTheCurrentOne() throws Exception {
        assertEquals(List.of("console: [Chairs] New update: 2.0.", "console: [Chairs] Current version: 1.0."), start("2.0").subList(1, 3));
    }

    @Test
    void anUnreachableSiteIsReportedAndSittingStillWorks() throws Exception {
        // start(null) stops the site after the property already points at its port, so the request
        // is refused. The two lines sent are the enable line and the report.
        List<String> sent = start(null);
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).startsWith("console: [Chairs] Could not check for updates: java.net.ConnectException"));
        act("join Alex chairs.sit", "command Alex sit");
        assertNotNull(server.getPlayerExact("Alex").getVehicle());
    }
}
