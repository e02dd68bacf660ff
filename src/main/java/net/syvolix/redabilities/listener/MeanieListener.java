/*
 * Strips diamond items from the drop list of a dying Meanie holder, so they never fall to the
 * ground.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Meanie;

import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;

/** Meanie: when the holder dies, whatever the cause, no diamond item drops. */
public class MeanieListener extends AbilityListener {

    public MeanieListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onDeath(final PlayerDeathEvent event) {
        if (this.holds(event.getEntity(), Meanie.class)) {
            // Matching by name removes every type whose name contains DIAMOND, for example
            // DIAMOND_SWORD as well as DIAMOND itself.
            event.getDrops().removeIf(item -> item.getType().name().contains("DIAMOND"));
        }
    }
}
