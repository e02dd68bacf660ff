package org.bukkit.entity;

import java.util.*;

/** Stand-in for Bukkit's Entity. */
public class Entity {

    private final UUID uuid;
    private int fireTicks;

    public Entity(UUID uuid) { this.uuid = uuid; }
    public UUID getUniqueId() { return this.uuid; }
    public int getFireTicks() { return this.fireTicks; }
    /**
     * Fire ticks are only stored here; nothing counts them down as Bukkit's server does.
     */
    public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }
}
