// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

public enum Particle { GUST, FLASH, SOUL_FIRE_FLAME, SONIC_BOOM, EXPLOSION_EMITTER }
