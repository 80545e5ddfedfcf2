// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;
    private float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }
    public World getWorld() { return world; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
    public Location add(Vector v) { return add(v.getX(), v.getY(), v.getZ()); }
    public Vector toVector() { return new Vector(x, y, z); }
    /** The world is flat: solid below y 0, air above. */
    public Block getBlock() { return new Block(y < 0 ? Material.STONE : Material.AIR); }
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
    /**
     * Prints only the coordinates, while Bukkit's Location.toString also names the world, yaw and
     * pitch.
     */
    public String toString() { return toVector().toString(); }

    public Vector getDirection() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new Vector(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
