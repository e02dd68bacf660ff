package org.bukkit.potion;

/** Stand-in for Bukkit's PotionData; nothing draws potions here. */
public class PotionData {

    public PotionData(PotionType type, boolean extended, boolean upgraded) { }
}
