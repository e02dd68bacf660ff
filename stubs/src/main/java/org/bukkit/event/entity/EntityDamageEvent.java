package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

/** Stand-in for Bukkit's EntityDamageEvent; no armour, so final damage is damage. */
public class EntityDamageEvent extends Event {

    private final Entity entity;
    private final double damage;

    public EntityDamageEvent(Entity entity, double damage) {
        this.entity = entity;
        this.damage = damage;
    }

    public Entity getEntity() { return this.entity; }
    public double getFinalDamage() { return this.damage; }
}
