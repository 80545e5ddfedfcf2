// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

/**
 * Only a few of Bukkit's materials.
 */
public enum Material {
    AIR, STONE(true), MACE, TRIDENT, SHIELD, ENCHANTED_BOOK, DIAMOND_BLOCK(true), HEART_OF_THE_SEA,
    TURTLE_HELMET, POTION, HEAVY_CORE, BREEZE_ROD, NETHERITE_INGOT, REDSTONE_BLOCK(true), TNT(true);

    private final boolean solid;
    Material() { this(false); }
    Material(boolean solid) { this.solid = solid; }
    public boolean isSolid() { return solid; }
}
