/*
 * Runs the real plug-in on the test Server, restarting it before each test, while purchases
 * persist in the database across restarts. Players act through text lines: points adds balance,
 * /cubeabilities opens the shop, click picks a slot, and hit, shoot, damage and die raise events.
 * Tests cover catalogue order, shop layout, buying, refusals, refunds and each ability's effect.
 */
package net.syvolix.redabilities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.*;

import net.syvolix.redabilities.brain.*;

import org.black_ixx.playerpoints.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.*;
import org.junit.jupiter.params.provider.*;

/** The plug-in on the stand-in server and config.yml's database; players are new each time. */
class RedAbilitiesPluginTest {

    private Server server;
    private RedAbilitiesPlugin plugin;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // PlayerPoints is enabled before the plug-in, which the second half of the first test
        // shows it needs.
        this.server = Server.start(true);
        this.plugin = JavaPlugin.getPlugin(RedAbilitiesPlugin.class);
    }

    /** The named or a new player, after the points, /cubeabilities and the clicks. */
    private Player player(final String name, final int points, final int... slots) {
        // A null name becomes a random UUID string, so each call gets a fresh player and fresh
        // database rows.
        final String id = name == null ? UUID.randomUUID().toString() : name;
        this.server.act(id + " points " + points);
        this.server.act(id + " /cubeabilities");
        IntStream.of(slots).forEach(slot -> this.server.act(id + " click " + slot));
        return this.server.getPlayer(id);
    }

    private int points(final Player player) {
        return JavaPlugin.getPlugin(PlayerPoints.class).getAPI().look(player.getUniqueId());
    }

    private static String classes(final List<?> objects) {
        return objects.stream().map(o -> o.getClass().getSimpleName() + " ").collect(Collectors.joining());
    }

    @Test
    void enablesTheCommandTheListenersAndTheCatalogueOnlyWithPlayerPoints() throws ReflectiveOperationException {
        // Catalogue order fixes the shop: entries 0 to 4 go to slots 11 to 15 and 5 to 7 to slots
        // 21 to 23.
        final String order = "Adrenalin Pepper Knockdown SecondChance ColdArrow EndKinship Meanie ScabiesPowder ";
        assertEquals(order, classes(this.plugin.getAbilitiesList()));
        assertEquals(order.replace(" ", "Listener "), classes(this.server.getPluginManager().getListeners()));
        assertNotNull(this.plugin.getCommand("cubeabilities").getExecutor());

        // Without PlayerPoints, enabling fails with an IllegalArgumentException reported first on
        // the console, and neither listeners nor the executor are set.
        this.server = Server.start(false);
        assertTrue(this.server.getConsoleMessages().get(0).endsWith(IllegalArgumentException.class.getName()));
        assertTrue(this.server.getPluginManager().getListeners().isEmpty());
        assertNull(JavaPlugin.getPlugin(RedAbilitiesPlugin.class).getCommand("cubeabilities").getExecutor());
    }

    @Test
    void shopShowsEachAbilityWithItsPriceAndKeepsItsItems() {
        // act empties a slot whose click is not cancelled, so an item still in slot 0 shows the
        // menu cancelled the click.
        final Inventory shop = this.player(null, 0, 0).getOpenInventory();
        assertNotNull(shop.getItem(0));
        final int[] slots = {11, 12, 13, 14, 15, 21, 22, 23};
        for (int i = 0; i < slots.length; i++) {
            final Ability ability = this.plugin.getAbilitiesList().get(i);
            assertEquals(Helper.color("&6&l" + ability.getName()), shop.getItem(slots[i]).getItemMeta().getDisplayName());
            assertTrue(shop.getItem(slots[i]).getItemMeta().getLore().contains(Helper.color("&fЦена: &6" + ability.getCost() + " ㋿")));
        }
    }

    @Test
    void purchaseIsStoredAndComesBackAfterARestart() throws ReflectiveOperationException {
        // Slot 13 is entry 2, Knockdown, whose price takes 100 down to 90.
        final Player player = this.player(null, 100, 13);
        assertEquals(90, this.points(player));
        assertTrue(player.getMessages().get(0).endsWith(this.plugin.getAbilitiesList().get(2).getName()));
        assertEquals(Material.EYE_OF_ENDER, player.getOpenInventory().getItem(4).getType());

        // The restart drops all memory, PlayerPoints balances included, so the ability must come
        // back from the database.
        this.start();
        final Player again = this.player(player.getName(), 100);
        assertEquals(Material.EYE_OF_ENDER, again.getOpenInventory().getItem(4).getType());
        // A second purchase is refused, so clicking Adrenalin leaves the new 100 points, and the
        // hit shows Knockdown still works.
        this.server.act(again.getName() + " click 11");
        this.server.act(again.getName() + " hit " + player.getName() + "2 1");
        assertEquals(100, this.points(again));
        // Effects print as type, amplifier plus one and ticks: Knockdown's amplifier 4 shows as 5.
        assertEquals("[SLOW 5 100t]", this.server.getPlayer(player.getName() + "2").getActivePotionEffects().toString());
    }

    @Test
    void secondPurchaseTooFewPointsAndTheConsoleAreRefused() {
        // Adrenalin costs 5; Pepper, clicked second, is refused, leaving 95.
        final Player holder = this.player(null, 100, 11, 12);
        assertEquals(95, this.points(holder));
        // Slot 14 is SecondChance, which 69 points cannot buy.
        final Player poor = this.player(null, 69, 14);
        assertFalse(this.plugin.getAbilities().containsKey(poor.getUniqueId()));
        assertEquals(8, this.server.getPluginManager().getListeners().size());
        this.server.act("CONSOLE /cubeabilities");
        assertEquals(1, this.server.getConsoleMessages().size());
    }

    @Test
    void refundGivesFortyPercentBackAndDeletesTheRow() throws ReflectiveOperationException {
        final Player player = this.player(null, 100, 12, 4);
        // Pepper costs 8; clicking slot 4 sells it for 40 percent, 3.2 credited as 3.
        assertEquals(100 - 8 + 3, this.points(player));
        assertEquals(Material.STAINED_GLASS_PANE, player.getOpenInventory().getItem(4).getType());
        this.start();
        // The restarted plug-in loads nothing for the player, so the row was deleted.
        assertFalse(this.plugin.getAbilities().containsKey(player.getUniqueId()));
    }

    /** H bought the slot's ability (none on 0), V has Speed I; then the one named has that state. */
    @ParameterizedTest
    @CsvSource({
        "11, H damage 2, H, '[SPEED 5 100t, FAST_DIGGING 5 100t] 0'",
        "12, V hit H 1, V, [SPEED 1 100t] 60",
        "13, H hit V 1, V, '[SPEED 1 100t, SLOW 5 100t] 0'",
        "15, H shoot V 1, V, '[SPEED 1 100t, SLOW 10 100t] 0'",
        "21, H hit V 1, V, '[SPEED 1 100t, LEVITATION 1 100t] 0'",
        "23, H hit V 1, V, [] 0",
        "0, H damage 2, H, [] 0",
        "11, H hit V 1, V, [SPEED 1 100t] 0",
        "11, H shoot V 1, V, [SPEED 1 100t] 0",
        "11, V hit H 1, V, [SPEED 1 100t] 0"})
    void abilitiesActForTheirHoldersOnly(final int slot, final String action, final String whom, final String state) {
        // Slot 0 buys nothing, giving the case with no ability; the last three cases give H
        // Adrenalin, so V must stay as it was.
        final Player holder = this.player(null, 100, slot);
        final Player victim = this.player(null, 0);
        victim.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0));
        this.server.act(action.replace("H", holder.getName()).replace("V", victim.getName()));
        final Player seen = whom.equals("H") ? holder : victim;
        // Fire ticks end the state: Pepper's 60 ticks are 3 s of burning on V.
        assertEquals(state, seen.getActivePotionEffects() + " " + seen.getFireTicks());
    }

    @Test
    void meanieLeavesNoDiamondsInTheDropsOfItsHolderOnly() {
        // Slot 22 is Meanie; of three drops only IRON_SWORD is left.
        final List<?> drops = (List<?>) this.server.act(this.player(null, 100, 22).getName() + " die DIAMOND_SWORD IRON_SWORD DIAMOND");
        assertEquals(Material.IRON_SWORD, ((ItemStack) drops.get(0)).getType());
        assertEquals(1, drops.size());
        assertEquals(2, ((List<?>) this.server.act(this.player(null, 100, 11).getName() + " die DIAMOND IRON_SWORD")).size());
    }

    @Test
    void secondChanceSometimesSavesItsHolderFromDeadlyDamageOnly() {
        final Player holder = this.player(null, 100, 14);
        final Set<Double> healths = new TreeSet<>();
        // Stops once both outcomes have appeared or after 200 tries; at a 0.3 save chance, missing
        // either in 200 tries is vanishingly rare.
        for (int i = 0; i < 200 && healths.size() < 2; i++) {
            holder.setHealth(20);
            assertFalse(((Event) this.server.act(holder.getName() + " damage 5")).isCancelled());
            // 30 against the remaining 15 is deadly: health becomes 0, or 1 when saved.
            this.server.act(holder.getName() + " damage 30");
            healths.add(holder.getHealth());
        }
        assertEquals("[0.0, 1.0]", healths.toString());
        // Amplifier 1 prints as level 2 for both effects a save adds.
        assertEquals("[REGENERATION 2 900t, ABSORPTION 2 100t]", holder.getActivePotionEffects().toString());
        assertFalse(((Event) this.server.act(this.player(null, 100, 11).getName() + " damage 30")).isCancelled());
    }
}
