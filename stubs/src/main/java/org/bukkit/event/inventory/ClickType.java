package org.bukkit.event.inventory;

/** Stand-in for Bukkit's click types. */
public enum ClickType {
    LEFT
}
