// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record EntityDamageEvent(Entity getEntity, DamageCause getCause) {
    public enum DamageCause { LAVA, FIRE, VOID, FALL }
}
