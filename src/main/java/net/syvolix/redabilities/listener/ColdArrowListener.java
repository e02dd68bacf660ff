/*
 * Slows a living entity hit by an arrow when the arrow's shooter is a player holding ColdArrow;
 * melee hits never count, nor arrows from mobs or dispensers, whose shooter is not a player.
 */
package net.syvolix.redabilities.listener;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.ColdArrow;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** ColdArrow: a living entity hit by the holder's arrow gets Slowness X for 5 s. */
public class ColdArrowListener extends AbilityListener {

    public ColdArrowListener(final RedAbilitiesPlugin plugin) {
        super(plugin);
    }

    @EventHandler
    public void onHit(final EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Arrow && event.getEntity() instanceof LivingEntity) {
            // The shooter may be null; the instanceof test below turns that, like any non-player
            // source, into no effect. Amplifier 9 below is level X.
            final Object shooter = ((Arrow) event.getDamager()).getShooter();
            if (shooter instanceof Player && this.holds((Player) shooter, ColdArrow.class)) {
                ((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 9));
            }
        }
    }
}
