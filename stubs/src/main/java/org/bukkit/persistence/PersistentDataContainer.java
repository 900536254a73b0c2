// Stand-in for the Bukkit server API, which no reachable registry serves: an entity's values by key.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        values.put(key, value);
    }

    /** The value kept under the key, or null. */
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return type.getComplexType().cast(values.get(key));
    }

    public void remove(NamespacedKey key) {
        values.remove(key);
    }
}
