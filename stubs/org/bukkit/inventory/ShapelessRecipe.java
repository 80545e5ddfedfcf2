// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe implements Recipe {
    private final ItemStack result;
    private final List<Material> ingredients = new ArrayList<>();

    /**
     * The key is ignored here, while Bukkit stores it and returns it.
     */
    public ShapelessRecipe(NamespacedKey key, ItemStack result) { this.result = result; }
    public ItemStack getResult() { return result; }
    public void addIngredient(Material m) { ingredients.add(m); }
    public boolean matches(Material[] grid) { return Arrays.stream(grid).filter(m -> m != Material.AIR).sorted().toList().equals(ingredients.stream().sorted().toList()); }
}
