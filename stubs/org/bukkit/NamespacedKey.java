// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
    public String toString() { return namespace + ":" + key; }
}
