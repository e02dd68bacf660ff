package org.black_ixx.playerpoints;

import org.bukkit.plugin.java.*;

/** Stand-in for the PlayerPoints plug-in. */
public class PlayerPoints extends JavaPlugin {

    /**
     * A new in-memory API per instance, so balances end with it, unlike the real plug-in, which
     * stores them.
     */
    private final PlayerPointsAPI api = new PlayerPointsAPI();

    public PlayerPointsAPI getAPI() { return this.api; }
}
