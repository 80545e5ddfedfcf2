// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    public enum DamageCause { LAVA, FIRE, VOID, FALL }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(Entity entity, DamageCause cause) { this.entity = entity; this.cause = cause; }
    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
}
