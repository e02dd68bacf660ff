package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffect. */
public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    /**
     * Only type, duration and amplifier are kept; there are no ambient or particle flags.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return this.type; }

    @Override
    public String toString() { return this.type + " " + (this.amplifier + 1) + " " + this.duration + "t"; }
}
