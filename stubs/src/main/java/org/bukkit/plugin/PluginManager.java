package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

/** Stand-in for Bukkit's PluginManager, whose plug-ins are JavaPlugins here. */
public class PluginManager {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public JavaPlugin[] getPlugins() { return this.plugins.toArray(new JavaPlugin[0]); }

    public void enablePlugin(JavaPlugin plugin) {
        this.plugins.add(plugin);
        plugin.onEnable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listeners.add(listener); }
    public void unregisterAll(Listener listener) { this.listeners.remove(listener); }
    public List<Listener> getListeners() { return this.listeners; }

    /** Walks a copy, as a handler may unregister. */
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(this.listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handlers are found, with no priority or ignoreCancelled, and a
                // handler's exception stops dispatch, whereas Bukkit logs it and goes on.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }
}
