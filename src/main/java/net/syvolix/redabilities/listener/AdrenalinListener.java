/*
 * Gives a holder of Adrenalin two potion effects on every damage event; as cancelled events are
 * not ignored here, even damage another listener cancels triggers it.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Adrenalin;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Adrenalin: any damage to the holder gives them Speed V and Haste V for 5 s. */
public class AdrenalinListener extends AbilityListener {

    public AdrenalinListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onDamage(final EntityDamageEvent event) {
        if (this.holds(event.getEntity(), Adrenalin.class)) {
            final LivingEntity holder = (LivingEntity) event.getEntity();
            // Amplifiers count from zero and durations are in ticks: amplifier 4 is level V, and
            // 100 ticks is 5 s at 20 ticks per second.
            holder.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 4));
            holder.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100, 4));
        }
    }
}
