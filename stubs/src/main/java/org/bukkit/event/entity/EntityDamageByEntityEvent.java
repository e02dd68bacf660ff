package org.bukkit.event.entity;

import org.bukkit.entity.*;

/** Stand-in for Bukkit's EntityDamageByEntityEvent. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {

    private final Entity damager;

    /**
     * No damage cause or modifiers are taken; only the two entities and the damage are kept.
     */
    public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
        super(entity, damage);
        this.damager = damager;
    }

    public Entity getDamager() { return this.damager; }
}
