package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

/** Stand-in for Bukkit's static server access. */
public final class Bukkit {

    private static Server server;

    public static Server getServer() { return Bukkit.server; }
    /**
     * Replaces any earlier server, unlike Bukkit, whose setServer refuses a second call.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static BukkitScheduler getScheduler() { return Bukkit.server.getScheduler(); }
    public static PluginManager getPluginManager() { return Bukkit.server.getPluginManager(); }
    public static ConsoleCommandSender getConsoleSender() { return Bukkit.server.getConsoleSender(); }
    /** The owner (an InventoryHolder) is not kept. */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
