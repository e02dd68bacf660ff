package org.bukkit.entity;

import java.util.*;

import org.bukkit.potion.*;

/** Stand-in for Bukkit's LivingEntity, with 20 health. */
public class LivingEntity extends Entity {

    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private double health = 20;

    public LivingEntity(UUID uuid) { super(uuid); }
    public double getHealth() { return this.health; }
    public void setHealth(double health) { this.health = health; }
    public boolean addPotionEffect(PotionEffect effect) { return this.effects.put(effect.getType(), effect) == null; }
    public void removePotionEffect(PotionEffectType type) { this.effects.remove(type); }

    /** A copy, as a caller may remove effects while walking it. */
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(this.effects.values()); }
}
