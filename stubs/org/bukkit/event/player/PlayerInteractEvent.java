// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public record PlayerInteractEvent(Player getPlayer, Action getAction, ItemStack getItem, EquipmentSlot getHand) {}
