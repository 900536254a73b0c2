// Stand-in for the Bukkit server API, which no reachable registry serves: a key under the plug-in's name.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

    private final String id;

    public NamespacedKey(Plugin plugin, String key) {
        // Unchecked; Bukkit rejects invalid keys.
        this.id = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key.toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamespacedKey key && key.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
