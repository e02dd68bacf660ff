/*
 * Lifts any living entity that an EndKinship holder damages directly; for an arrow hit the damager
 * is the arrow rather than the player, so shots never trigger it.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.EndKinship;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** EndKinship: a living entity the holder hits gets Levitation I for 5 s. */
public class EndKinshipListener extends AbilityListener {

    public EndKinshipListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onHit(final EntityDamageByEntityEvent event) {
        // holds takes any entity, so the damager needs no Player check before the lookup.
        if (this.holds(event.getDamager(), EndKinship.class)
                && event.getEntity() instanceof LivingEntity) {
            ((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 0));
        }
    }
}
