// Stand-in server API, written from the plug-in's calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    protected double height;

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public void teleport(Location loc) { location = loc.clone(); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector v) { velocity = v; Bukkit.getServer().print(this + " velocity " + v); }
    public void setRotation(float yaw, float pitch) { location.setYaw(yaw); location.setPitch(pitch); }
    public void remove() { getWorld().getEntities().remove(this); Bukkit.getServer().print("removed " + this); }
    public String toString() { return getClass().getSimpleName() + " at " + location; }

    /**
     * Checks feet positions on x and z, ignoring width; Bukkit inflates the bounding box and tests
     * box overlap.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        Vector a = location.toVector();
        return getWorld().getEntities().stream().filter(e -> e != this).filter(e -> {
            Vector b = e.location.toVector();
            return Math.abs(b.getX() - a.getX()) <= x && Math.abs(b.getZ() - a.getZ()) <= z
                && b.getY() <= a.getY() + height + y && b.getY() + e.height >= a.getY() - y;
        }).toList();
    }
}
