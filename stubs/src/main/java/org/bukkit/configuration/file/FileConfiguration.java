// Stand-in for the Bukkit server and its API: a configuration read by dotted paths into nested
// sections, with defaults behind the values that are set.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<Object, Object> root = new LinkedHashMap<>();
    protected final Map<String, Object> defaults = new LinkedHashMap<>();

    public abstract void save(File file) throws IOException;

    /** The value set at the dotted path, or null. */
    private Object getSet(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> section)) return null;
            node = section.get(key);
        }
        return node;
    }

    private Object get(String path) {
        Object value = getSet(path);
        return value != null ? value : defaults.get(path);
    }

    /** Sets the value at the dotted path, making the sections on the way. */
    @SuppressWarnings("unchecked")
    protected void set(String path, Object value) {
        Map<Object, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.get(keys[i]);
            if (!(next instanceof Map)) section.put(keys[i], next = new LinkedHashMap<>());
            section = (Map<Object, Object>) next;
        }
        section.put(keys[keys.length - 1], value);
    }

    public boolean isSet(String path) {
        return getSet(path) != null;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }
}
