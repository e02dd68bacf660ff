/*
 * Slows any living entity that a Knockdown holder damages directly, as the holder must be the
 * damager itself; arrows the holder shoots do not count.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Knockdown;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Knockdown: a living entity the holder hits gets Slowness V for 5 s. */
public class KnockdownListener extends AbilityListener {

    public KnockdownListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onHit(final EntityDamageByEntityEvent event) {
        // The effect lands even on hits another listener has cancelled, as cancelled events are
        // not ignored here.
        if (this.holds(event.getDamager(), Knockdown.class)
                && event.getEntity() instanceof LivingEntity) {
            ((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 4));
        }
    }
}
