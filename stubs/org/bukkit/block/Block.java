// Stand-in server API, written from the plug-in's calls.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material getType) {}
