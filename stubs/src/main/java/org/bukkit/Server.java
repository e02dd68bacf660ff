package org.bukkit;

import java.io.*;
import java.util.*;

import org.black_ixx.playerpoints.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.*;

/** Stand-in for the Bukkit server, and its console. */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<String> consoleMessages = new ArrayList<>();
    private final ConsoleCommandSender console = message -> {
        this.consoleMessages.add(message);
        System.out.println("[console] " + message.replaceAll("\u00a7.", ""));
    };
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    /** PlayerPoints if asked, then the plug-in of plugin.yml, then a tick. */
    public static Server start(boolean withPlayerPoints) throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.setServer(server);
        if (withPlayerPoints) {
            server.enable(new Yaml().load("{name: PlayerPoints, main: " + PlayerPoints.class.getName() + "}"));
        }
        server.plugin = server.enable(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
        // Ticks once here and after each console line in main, unlike Bukkit, whose scheduler runs
        // every tick on its own.
        server.scheduler.tick();
        return server;
    }

    private JavaPlugin enable(Map<String, Object> description) throws ReflectiveOperationException {
        JavaPlugin.loading = description;
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        this.pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public PluginManager getPluginManager() { return this.pluginManager; }
    public BukkitScheduler getScheduler() { return this.scheduler; }
    public ConsoleCommandSender getConsoleSender() { return this.console; }
    public List<String> getConsoleMessages() { return this.consoleMessages; }

    /**
     * Any name yields a player, created on first use, unlike Bukkit's getPlayer, which gives null
     * when no online player matches.
     */
    public Player getPlayer(String name) { return this.players.computeIfAbsent(name, n -> new Player(n, UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes()))); }

    /** An action as in the README; CONSOLE runs a command as the console. Returns the event or drops. */
    public Object act(String line) {
        String[] w = line.trim().split("\\s+");
        Player player = this.getPlayer(w[0]);
        if (w[1].startsWith("/")) {
            CommandSender sender = w[0].equals("CONSOLE") ? this.console : player;
            PluginCommand command = this.plugin.getCommand(w[1].substring(1));
            // A real server would run the plug-in's onCommand instead, which does nothing.
            return command != null && command.getExecutor() != null
                    && command.getExecutor().onCommand(sender, command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
        } else if (w[1].equals("points")) {
            return JavaPlugin.getPlugin(PlayerPoints.class).getAPI().give(player.getUniqueId(), Integer.parseInt(w[2]));
        } else if (w[1].equals("click")) {
            InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(w[2]));
            this.pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                // A click that goes through empties the slot instead of putting the item on the
                // cursor as Bukkit does.
                event.getInventory().setItem(event.getRawSlot(), null);
            }
            return event;
        } else if (w[1].equals("die")) {
            List<ItemStack> drops = new ArrayList<>();
            Arrays.stream(w, 2, w.length).forEach(material -> drops.add(new ItemStack(Material.valueOf(material))));
            this.pluginManager.callEvent(new PlayerDeathEvent(player, drops));
            drops.forEach(item -> System.out.println("[" + w[0] + "] drops " + item.getType()));
            return drops;
        }
        Player target = w.length > 3 ? this.getPlayer(w[2]) : player;
        EntityDamageEvent event = w.length > 3
                ? new EntityDamageByEntityEvent(w[1].equals("hit") ? player : new Arrow(player), target, Double.parseDouble(w[3]))
                : new EntityDamageEvent(player, Double.parseDouble(w[2]));
        this.pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // Health may reach 0 here without a PlayerDeathEvent, which Bukkit would fire; deaths
            // come only from the die action.
            target.setHealth(Math.max(0, target.getHealth() - event.getFinalDamage()));
        }
        for (Player each : new LinkedHashSet<>(Arrays.asList(player, target))) {
            System.out.println("[" + each.getName() + "] health " + each.getHealth() + ", fire " + each.getFireTicks() + ", effects " + each.getActivePotionEffects());
        }
        return event;
    }

    /** The console: an action a line; --without-playerpoints leaves PlayerPoints out. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = Server.start(!Arrays.asList(args).contains("--without-playerpoints"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            Player player = server.getPlayer(line.trim().split(" ")[0]);
            String before = Server.show(player);
            try {
                server.act(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            server.scheduler.tick();
            if (!Server.show(player).equals(before)) {
                System.out.println(Server.show(player));
            }
        }
    }

    private static String show(Player player) {
        Inventory open = player.getOpenInventory();
        String text = "[" + player.getName() + "] " + (open == null ? "has no inventory open" : "sees");
        for (int slot = 0; open != null && slot < open.getSize(); slot++) {
            ItemStack item = open.getItem(slot);
            if (item != null) {
                text += "\n  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
            }
        }
        return text.replaceAll("\u00a7.", "");
    }
}
