// Stand-in for the Bukkit server API, which no reachable registry serves: what happens on the server.
package org.bukkit.event;

public abstract class Event {
}
