package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.inventory.*;

/** Stand-in for Bukkit's ItemMeta; nothing draws flags here. */
public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return this.displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * The stored list itself, whereas Bukkit returns a copy.
     */
    public List<String> getLore() { return this.lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public void addItemFlags(ItemFlag... flags) { }
}
