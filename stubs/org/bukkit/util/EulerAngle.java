// Stand-in server API, written from the plug-in's calls.
package org.bukkit.util;

public record EulerAngle(double x, double y, double z) {}
