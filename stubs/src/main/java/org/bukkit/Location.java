package org.bukkit;

/** Stand-in for Bukkit's Location; there is no world. */
public class Location {
}
