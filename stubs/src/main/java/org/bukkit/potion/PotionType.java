package org.bukkit.potion;

/** Stand-in for Bukkit's potion types. */
public enum PotionType {
    SPEED
}
