// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory;

public enum EquipmentSlot { HAND, OFF_HAND }
