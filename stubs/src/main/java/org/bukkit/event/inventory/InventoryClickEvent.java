package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

/** Stand-in for Bukkit's InventoryClickEvent: a left click, cursor empty. */
public class InventoryClickEvent extends Event {

    private final Player clicker;
    private final Inventory inventory;
    private final int rawSlot;

    public InventoryClickEvent(Player clicker, Inventory inventory, int rawSlot) {
        this.clicker = clicker;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() { return this.clicker; }
    /**
     * The inventory passed in, whereas Bukkit returns the top inventory of the clicked view.
     */
    public Inventory getInventory() { return this.inventory; }
    public int getRawSlot() { return this.rawSlot; }
    public ItemStack getCursor() { return null; }
    public ClickType getClick() { return ClickType.LEFT; }
}
