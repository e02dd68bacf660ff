package org.bukkit.configuration;

/** Stand-in for Bukkit's ConfigurationSection. */
public interface ConfigurationSection {

    String getString(String path);
}
