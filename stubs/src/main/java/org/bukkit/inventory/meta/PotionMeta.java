package org.bukkit.inventory.meta;

import org.bukkit.potion.*;

/** Stand-in for Bukkit's PotionMeta; nothing draws potions here. */
public class PotionMeta extends ItemMeta {

    public void setBasePotionData(PotionData data) { }
}
