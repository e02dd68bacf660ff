package org.bukkit.event;

import org.bukkit.*;

/** Stand-in for Bukkit's HandlerList. */
public final class HandlerList {

    private HandlerList() { }
    /**
     * Removes the listener from PluginManager's single list, which dispatches every event here.
     */
    public static void unregisterAll(Listener listener) { Bukkit.getPluginManager().unregisterAll(listener); }
}
