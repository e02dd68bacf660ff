package org.bukkit.inventory;

/** Stand-in for Bukkit's Inventory. */
public class Inventory {

    private final ItemStack[] items;

    /**
     * The title is ignored here.
     */
    public Inventory(int size, String title) { this.items = new ItemStack[size]; }
    public int getSize() { return this.items.length; }
    public ItemStack getItem(int slot) { return this.items[slot]; }
    public void setItem(int slot, ItemStack item) { this.items[slot] = item; }
}
