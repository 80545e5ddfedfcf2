// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

import org.bukkit.inventory.Recipe;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static void broadcastMessage(String message) { server.print("[broadcast] " + message); }
    public static void addRecipe(Recipe recipe) { server.recipes.add(recipe); }
}
