// Stand-in server API, written from the plug-in's calls.
package org.bukkit.potion;

public enum PotionEffectType { BLINDNESS, SLOWNESS, STRENGTH, DOLPHINS_GRACE, WATER_BREATHING }
