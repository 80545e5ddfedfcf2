// Stand-in server API, written from the plug-in's calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface Recipe {
    ItemStack getResult();
    /** Whether a 3x3 grid, rows top to bottom and AIR for empty, gives this recipe. */
    boolean matches(Material[] grid);
}
