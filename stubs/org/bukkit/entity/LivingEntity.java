// Stand-in server API, written from the plug-in's calls.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Entity {
    private final EntityEquipment equipment = new EntityEquipment();

    public LivingEntity() { height = 1.8; }
    public EntityEquipment getEquipment() { return equipment; }
}
