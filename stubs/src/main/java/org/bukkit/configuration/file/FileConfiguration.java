// Stand-in for the Bukkit server API, which no reachable registry serves: settings by top-level key, with
// defaults that answer while a key is unset and are saved when copyDefaults is on.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

    /** The options of this configuration. */
    public final class Options {

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    protected final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();
    private boolean copyDefaults;

    public Options options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    /** The list there as strings, or an empty list. */
    public List<String> getStringList(String path) {
        // Turns every entry into a string; Bukkit drops entries that are not strings or
        // primitives.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    /** What save writes: the values set, after the defaults not set when copyDefaults is on. */
    protected Map<String, Object> getValues() {
        Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        all.putAll(values);
        return all;
    }

    public abstract void save(File file) throws IOException;
}
