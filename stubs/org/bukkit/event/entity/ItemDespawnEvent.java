// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class ItemDespawnEvent {
    private final Item item;

    public ItemDespawnEvent(Item item) { this.item = item; }
    public Item getEntity() { return item; }
}
