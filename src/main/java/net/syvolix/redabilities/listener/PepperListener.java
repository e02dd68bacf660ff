/*
 * Sets fire to whatever entity directly damages a Pepper holder.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Pepper;

import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/** Pepper: an entity that damages the holder burns for 3 s. */
public class PepperListener extends AbilityListener {

    public PepperListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onDamage(final EntityDamageByEntityEvent event) {
        if (this.holds(event.getEntity(), Pepper.class)) {
            // 60 ticks is 3 s and replaces any burn time the damager had; for an arrow hit the
            // arrow burns, not its shooter.
            event.getDamager().setFireTicks(60);
        }
    }
}
