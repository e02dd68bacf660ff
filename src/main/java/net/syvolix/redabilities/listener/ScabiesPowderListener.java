/*
 * Clears a living entity's potion effects when a ScabiesPowder holder damages it directly,
 * removing each effect by its type.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.ScabiesPowder;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;

/** ScabiesPowder: a living entity the holder hits loses every potion effect. */
public class ScabiesPowderListener extends AbilityListener {

    public ScabiesPowderListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onHit(final EntityDamageByEntityEvent event) {
        if (this.holds(event.getDamager(), ScabiesPowder.class)
                && event.getEntity() instanceof LivingEntity) {
            final LivingEntity target = (LivingEntity) event.getEntity();
            // Removing by type drops an effect whatever its level or time left; an entity without
            // effects is left as it was, and hits cancelled by other listeners still count.
            for (final PotionEffect effect : target.getActivePotionEffects()) {
                target.removePotionEffect(effect.getType());
            }
        }
    }
}
