package org.bukkit.entity;

import java.util.*;

/** Stand-in for Bukkit's Arrow. */
public class Arrow extends Entity {

    private final LivingEntity shooter;

    public Arrow(LivingEntity shooter) {
        // The shooter is fixed here, unlike Bukkit, where setShooter can change it.
        super(UUID.randomUUID());
        this.shooter = shooter;
    }

    public LivingEntity getShooter() { return this.shooter; }
}
