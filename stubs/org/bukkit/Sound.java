// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

public enum Sound { ENTITY_WIND_CHARGE_THROW, BLOCK_ANVIL_USE, ENTITY_WARDEN_SONIC_BOOM, ITEM_SHIELD_BLOCK }
