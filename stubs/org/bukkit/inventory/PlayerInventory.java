// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[41];
    private int held;

    public ItemStack[] getContents() { return items.clone(); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public int getHeldItemSlot() { return held; }
    public void setHeldItemSlot(int slot) { held = slot; }

    /**
     * Never stacks and silently drops what doesn't fit; Bukkit returns leftovers.
     */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int i = 0; i < 36; i++) if (items[i] == null) { items[i] = item; break; }
        }
    }
}
