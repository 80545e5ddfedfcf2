// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.result = result; }
    public ItemStack getResult() { return result; }
    public void shape(String... rows) { shape = rows; }
    public void setIngredient(char c, Material m) { ingredients.put(c, m); }

    /**
     * Checks the grid cell by cell at fixed positions, without the shifting or mirroring the
     * server allows.
     */
    public boolean matches(Material[] grid) {
        for (int i = 0; i < 9; i++) if (grid[i] != ingredients.getOrDefault(shape[i / 3].charAt(i % 3), Material.AIR)) return false;
        return true;
    }
}
