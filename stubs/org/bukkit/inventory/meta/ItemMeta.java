// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * A concrete class here, where Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final PersistentDataContainer data = new PersistentDataContainer();

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public String toString() { return "'" + displayName + "'" + (lore == null ? "" : " lore " + lore) + " " + data; }
}
