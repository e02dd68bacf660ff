package org.bukkit.event.inventory;

import org.bukkit.event.*;
import org.bukkit.inventory.*;

/** Stand-in for Bukkit's InventoryCloseEvent. */
public class InventoryCloseEvent extends Event {

    private final Inventory inventory;

    /**
     * No player is kept, so unlike Bukkit there is no getPlayer.
     */
    public InventoryCloseEvent(Inventory inventory) { this.inventory = inventory; }
    public Inventory getInventory() { return this.inventory; }
}
