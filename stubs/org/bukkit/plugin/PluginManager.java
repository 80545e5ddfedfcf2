// Stand-in server API, written from the plug-in's calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /**
     * The plugin is ignored, and handlers run in registration order without Bukkit's priorities or
     * cancellation filtering.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, m));
    }

    public void callEvent(Object event) {
        for (Map.Entry<Listener, Method> h : handlers) {
            if (!h.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try { h.getValue().invoke(h.getKey(), event); }
            catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
    }
}
