package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType. */
public enum PotionEffectType {
    SPEED, SLOW, FAST_DIGGING, LEVITATION, REGENERATION, ABSORPTION
}
