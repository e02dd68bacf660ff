/*
 * Plugin entry point. When enabled, it first requires the PlayerPoints API and then publishes a
 * static instance and writes the default config. Next it builds the catalogue of eight abilities,
 * creates the MySQL helper from the settings, checks the table and loads stored abilities into a
 * UUID map. Finally it registers the command executor and one listener per ability. The command
 * and listeners receive this plugin in their constructors and can reach the shared map and list
 * through its getters. If the PlayerPoints step fails, enabling stops early and none of this is
 * set up.
 */
package net.syvolix.redabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.syvolix.redabilities.brain.Ability;
import net.syvolix.redabilities.brain.Adrenalin;
import net.syvolix.redabilities.brain.ColdArrow;
import net.syvolix.redabilities.brain.EndKinship;
import net.syvolix.redabilities.brain.Knockdown;
import net.syvolix.redabilities.brain.Meanie;
import net.syvolix.redabilities.brain.Pepper;
import net.syvolix.redabilities.brain.ScabiesPowder;
import net.syvolix.redabilities.brain.SecondChance;
import net.syvolix.redabilities.command.RedAbilitiesCommand;
import net.syvolix.redabilities.listener.AdrenalinListener;
import net.syvolix.redabilities.listener.ColdArrowListener;
import net.syvolix.redabilities.listener.EndKinshipListener;
import net.syvolix.redabilities.listener.KnockdownListener;
import net.syvolix.redabilities.listener.MeanieListener;
import net.syvolix.redabilities.listener.PepperListener;
import net.syvolix.redabilities.listener.ScabiesPowderListener;
import net.syvolix.redabilities.listener.SecondChanceListener;
import net.syvolix.redabilities.util.MySQL;
import net.md_5.bungee.api.ChatColor;

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class RedAbilitiesPlugin extends JavaPlugin {
    
    /**
     * Set only after the PlayerPoints check passes, so getINSTANCE returns null if enabling
     * stopped early.
     */
    private static RedAbilitiesPlugin INSTANCE;
    /**
     * Built from getConfig() when the plugin object is constructed, so it holds whatever the
     * configuration contained at that moment, not values read later in onEnable.
     */
    private final RedAbilitiesConfig settings = new RedAbilitiesConfig(this.getConfig());
    /**
     * Filled from the database by loadAbilities and returned directly by getAbilities, so every
     * caller works on this same mutable map.
     */
    private final HashMap<UUID, Ability> abilities = new HashMap<>();
    /**
     * Holds the eight Ability instances in the order onEnable adds them; it is passed to
     * loadAbilities together with the map being filled.
     */
    private final List<Ability> abilitiesList = new ArrayList<>();
    private MySQL mySQL;
    private PlayerPointsAPI ppAPI;
    
    public static RedAbilitiesPlugin getINSTANCE() {
        return RedAbilitiesPlugin.INSTANCE;
    }
    
    public static void setINSTANCE(final RedAbilitiesPlugin INSTANCE) {
        RedAbilitiesPlugin.INSTANCE = INSTANCE;
    }
    
    public PlayerPointsAPI getPlayerPoints() {
        return this.ppAPI;
    }
    
    public void onEnable() {
        try {
            // Class.forName throws if the PlayerPoints API class is absent; that and any failure
            // obtaining the plugin's API land in the catch below.
            Class.forName("org.black_ixx.playerpoints.PlayerPointsAPI");
            this.ppAPI = JavaPlugin.getPlugin(PlayerPoints.class).getAPI();
        }
        catch (Throwable e) {
            // The console message runs as a sync delayed task on the main thread at a later tick.
            // It appends the class name of the cause when there is one, otherwise of the caught
            // throwable itself.
            Bukkit.getScheduler().scheduleSyncDelayedTask(
                    this,
                    new Runnable() {
                        @Override
                        public void run() {
                            Bukkit.getConsoleSender().sendMessage(
                                    ChatColor.translateAlternateColorCodes(
                                            '&',
                                            "&c[!] RedAbilities: &6\u0420\u0405\u0420\u00b5\u0420\u0491\u0420\u0455\u0421\u0403\u0421\u201a\u0421\u0453\u0420\u0457\u0420\u00b5\u0420\u0405 \u0420\u0457\u0420\u00bb\u0420\u00b0\u0420\u0456\u0420\u0451\u0420\u0405 \u0420\u0405\u0420\u00b0 \u0420\u0454\u0421\u0402\u0420\u00b5\u0420\u0491\u0420\u0451\u0421\u201a\u0421\u2039! \u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0: "
                                                    + (e.getCause() != null ? e.getCause() : e).getClass().getName()));
                        }
                    });
            // Returning here means mySQL stays null, the ability collections stay empty, and no
            // command or listener is registered.
            return;
        }
        // From this point getINSTANCE returns this plugin, before any command or listener object
        // is created.
        RedAbilitiesPlugin.setINSTANCE(this);
        this.saveDefaultConfig();
        this.abilitiesList.add(new Adrenalin());
        this.abilitiesList.add(new Pepper());
        this.abilitiesList.add(new Knockdown());
        this.abilitiesList.add(new SecondChance());
        this.abilitiesList.add(new ColdArrow());
        this.abilitiesList.add(new EndKinship());
        this.abilitiesList.add(new Meanie());
        this.abilitiesList.add(new ScabiesPowder());
        // Must precede checkTable and loadAbilities, which both go through this.mySQL.
        this.setMySQL(new MySQL(this.settings.getAddress(), this.settings.getPort(), this.settings.getDatabase(), this.settings.getUser(), this.settings.getPassword()));
        this.mySQL.checkTable();
        // Runs after all eight abilities are added, since the list is handed in with the map it
        // populates.
        this.mySQL.loadAbilities(this.abilities, this.abilitiesList);
        // getCommand returns null if the plugin description declares no command with this name, in
        // which case setExecutor would throw and enabling would fail.
        this.getCommand("cubeabilities").setExecutor(new RedAbilitiesCommand(this));
        this.getServer().getPluginManager().registerEvents(new AdrenalinListener(this), this);
        this.getServer().getPluginManager().registerEvents(new PepperListener(this), this);
        this.getServer().getPluginManager().registerEvents(new KnockdownListener(this), this);
        this.getServer().getPluginManager().registerEvents(new SecondChanceListener(this), this);
        this.getServer().getPluginManager().registerEvents(new ColdArrowListener(this), this);
        this.getServer().getPluginManager().registerEvents(new EndKinshipListener(this), this);
        this.getServer().getPluginManager().registerEvents(new MeanieListener(this), this);
        this.getServer().getPluginManager().registerEvents(new ScabiesPowderListener(this), this);
    }
    
    public HashMap<UUID, Ability> getAbilities() {
        return this.abilities;
    }
    
    public RedAbilitiesConfig getSettings() {
        return this.settings;
    }
    
    public MySQL getMySQL() {
        return this.mySQL;
    }
    
    public void setMySQL(final MySQL mySQL) {
        this.mySQL = mySQL;
    }
    
    public List<Ability> getAbilitiesList() {
        return this.abilitiesList;
    }
}
