// Stand-in server API, written from the plug-in's calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long next, period;
    private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { this.period = period; runTaskLater(plugin, delay); }
    public void runTaskLater(JavaPlugin plugin, long delay) { next = plugin.getServer().getTick() + delay; plugin.getServer().getTasks().add(this); }
    public void cancel() { cancelled = true; }

    /** Runs the task if it is due at this tick; answers whether it stays scheduled. */
    public boolean tick(long now) {
        if (!cancelled && next <= now) { run(); next += period; }
        return !cancelled && (period > 0 || next > now);
    }
}
