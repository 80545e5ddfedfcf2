// Stand-in server API, written from the plug-in's calls.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final Material type;

    public Block(Material type) { this.type = type; }
    public Material getType() { return type; }
}
