package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.SecondChance;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** SecondChance: damage that would kill the holder is, by a fixed chance, stopped by a totem. */
public class SecondChanceListener extends AbilityListener {

    /** The share of deadly hits the totem stops. */
    private static final double CHANCE = 0.3;

    public SecondChanceListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onDamage(final EntityDamageEvent event) {
        if (this.holds(event.getEntity(), SecondChance.class)) {
            final LivingEntity holder = (LivingEntity) event.getEntity();
            if (event.getFinalDamage() >= holder.getHealth() && Math.random() < SecondChanceListener.CHANCE) {
                // As a totem does: 1 health, Regeneration II for 45 s, Absorption II for 5 s.
                event.setCancelled(true);
                holder.setHealth(1);
                holder.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 900, 1));
                holder.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 100, 1));
            }
        }
    }
}
