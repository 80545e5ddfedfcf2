// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent {
    private final Item drop;

    public PlayerDropItemEvent(Item drop) { this.drop = drop; }
    public Item getItemDrop() { return drop; }
}
