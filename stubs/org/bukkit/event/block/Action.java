// Stand-in server API, written from the plug-in's calls.
package org.bukkit.event.block;

public enum Action { LEFT_CLICK_AIR, RIGHT_CLICK_AIR }
