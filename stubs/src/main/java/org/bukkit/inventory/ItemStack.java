package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

/** Stand-in for Bukkit's ItemStack. */
public class ItemStack {

    private Material type;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1, (short) 0); }

    /**
     * Amount and durability are dropped here.
     */
    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.meta = type == Material.POTION || type == Material.TIPPED_ARROW ? new PotionMeta() : new ItemMeta();
    }

    public Material getType() { return this.type; }
    public void setType(Material type) { this.type = type; }
    /**
     * The stored meta itself, whereas Bukkit hands out a copy that takes effect only through
     * setItemMeta.
     */
    public ItemMeta getItemMeta() { return this.meta; }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
