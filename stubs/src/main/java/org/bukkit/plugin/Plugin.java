// Stand-in for the Bukkit server API, which no reachable registry serves: a plug-in.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
