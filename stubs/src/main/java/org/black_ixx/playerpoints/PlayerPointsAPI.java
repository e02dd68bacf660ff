package org.black_ixx.playerpoints;

import java.util.*;

/** Stand-in for the PlayerPoints API: balances in memory. */
public class PlayerPointsAPI {

    private final Map<UUID, Integer> balances = new HashMap<>();

    public int look(UUID player) { return this.balances.getOrDefault(player, 0); }

    public boolean give(UUID player, int amount) {
        this.balances.merge(player, amount, Integer::sum);
        return true;
    }

    /** Refuses to go below 0. */
    public boolean take(UUID player, int amount) { return this.look(player) >= amount && this.give(player, -amount); }
}
