// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public record PlayerDropItemEvent(Item getItemDrop) {}
