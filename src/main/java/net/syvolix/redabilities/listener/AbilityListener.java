package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Ability;

import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;

/**
 * Base of the ability listeners. The shop stores new instances, so a holder is found by type.
 */
abstract class AbilityListener implements Listener {

    private final RedAbilitiesPlugin plugin;

    AbilityListener(final RedAbilitiesPlugin plugin) {
        this.plugin = plugin;
    }

    /** Whether the entity is a player who holds an ability of that type. */
    protected boolean holds(final Entity entity, final Class<? extends Ability> ability) {
        return ability.isInstance(this.plugin.getAbilities().get(entity.getUniqueId()));
    }
}
