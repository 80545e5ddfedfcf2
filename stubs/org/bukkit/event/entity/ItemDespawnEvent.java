// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public record ItemDespawnEvent(Item getEntity) {}
