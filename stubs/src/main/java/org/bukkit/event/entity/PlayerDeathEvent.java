package org.bukkit.event.entity;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

/** Stand-in for Bukkit's PlayerDeathEvent. */
public class PlayerDeathEvent extends Event {

    private final Player player;
    private final List<ItemStack> drops;

    public PlayerDeathEvent(Player player, List<ItemStack> drops) {
        this.player = player;
        this.drops = drops;
    }

    public Player getEntity() { return this.player; }
    /**
     * The list passed to the constructor itself, so a handler's changes reach whoever raised the
     * event.
     */
    public List<ItemStack> getDrops() { return this.drops; }
}
