// Stand-in server API, written from the plug-in's calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private ItemStack stack;

    public Item() { height = 0.25; }
    public ItemStack getItemStack() { return stack; }
    public void setItemStack(ItemStack stack) { this.stack = stack; }
    public String toString() { return super.toString() + " " + stack; }
}
