// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

public final class ChatColor {
    public static String stripColor(String s) { return s.replaceAll("(?i)§[0-9a-fk-orx]", ""); }
}
