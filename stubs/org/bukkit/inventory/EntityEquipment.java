// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory;

public class EntityEquipment {
    private ItemStack mainHand;

    public ItemStack getItemInMainHand() { return mainHand; }
    public void setItemInMainHand(ItemStack item) { mainHand = item; }
}
