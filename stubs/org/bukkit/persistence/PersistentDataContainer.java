// Stand-in server API, written from the plug-in's calls.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * Ignores the type and stores the raw value, unlike Bukkit.
     */
    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { values.put(key, value); }
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) { return type.type().cast(values.get(key)); }
    public String toString() { return values.toString(); }
}
