// Stand-in for the Bukkit server API, which no reachable registry serves: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
