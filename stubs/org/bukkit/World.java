// Stand-in server API, written from the plug-in's calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }
    public void spawnParticle(Particle p, Location loc, int count) { Bukkit.getServer().print("particle " + p + " x" + count + " at " + loc); }
    public void spawnParticle(Particle p, Location loc, int count, double dx, double dy, double dz, double speed) { spawnParticle(p, loc, count); }
    /**
     * Only logs; Bukkit's strikeLightning also spawns a real bolt that can damage and ignite
     * nearby things.
     */
    public void strikeLightning(Location loc) { Bukkit.getServer().print("lightning strikes " + loc); }
    public void strikeLightningEffect(Location loc) { Bukkit.getServer().print("lightning effect at " + loc); }
    public Item dropItem(Location loc, ItemStack stack) { return spawn(loc, Item.class, i -> i.setItemStack(stack)); }
    public void playSound(Location loc, Sound s, float volume, float pitch) { Bukkit.getServer().print("sound " + s + " at " + loc); }

    public <T extends Entity> T spawn(Location loc, Class<T> type, Consumer<T> setup) {
        T e;
        try { e = type.getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException x) { throw new IllegalArgumentException(x); }
        e.teleport(loc);
        entities.add(e);
        setup.accept(e);
        Bukkit.getServer().print("spawned " + e);
        return e;
    }
}
