/*
 * Builds a 27-slot chest menu in which one player sees their current ability, buys a new one or
 * removes it for a partial refund. The constructor stores the plugin and the player's UUID, sets
 * up the potion-style icons and then calls init with the title and size. constructGUI paints a
 * glass frame and one button per ability, taking each name and cost from plugin.getAbilitiesList()
 * by a fixed index. registerClickables ties the same slots to removal or to buyAbility, and both
 * paths change the plugin's ability map and MySQL record and then redraw by calling constructGUI
 * again.
 */
package net.syvolix.redabilities.gui;

import java.util.UUID;

import net.syvolix.redabilities.Helper;
import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Ability;
import net.syvolix.redabilities.brain.Adrenalin;
import net.syvolix.redabilities.brain.ColdArrow;
import net.syvolix.redabilities.brain.EndKinship;
import net.syvolix.redabilities.brain.Knockdown;
import net.syvolix.redabilities.brain.Meanie;
import net.syvolix.redabilities.brain.Pepper;
import net.syvolix.redabilities.brain.ScabiesPowder;
import net.syvolix.redabilities.brain.SecondChance;
import net.syvolix.redabilities.util.AbstractGUI;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class GUIAbilities extends AbstractGUI {

    private final RedAbilitiesPlugin plugin;
    /**
     * Cached at construction and used as the key into plugin.getAbilities() and the MySQL calls,
     * so every lookup in this menu refers to the player who opened it.
     */
    private final UUID uuid;

    private final ItemStack BACKGROUND_WHITE_GLASS = new ItemStack(Material.STAINED_GLASS_PANE);
    /**
     * Data value 1 sets this pane apart from the default pane above, and it is used for the frame
     * slots.
     */
    private final ItemStack BACKGROUND_ORANGE_GLASS = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);

    /**
     * Starts as a barrier, but constructGUI switches its type when an ability is held; because the
     * field is shared, the change stays on the stack for later redraws.
     */
    private final ItemStack ABILITY_ICON = new ItemStack(Material.BARRIER);

    private final ItemStack ADRENALIN_ICON = new ItemStack(Material.POTION);
    private final ItemStack COLD_ARROW_ICON = new ItemStack(Material.TIPPED_ARROW);

    public GUIAbilities(RedAbilitiesPlugin plugin, Player player) {
        super(player);

        this.plugin = plugin;
        this.uuid = player.getUniqueId();

        // Runs before init so the two potion icons already have their meta when buttons are built
        // from them.
        setupPotions();

        init("&8Способности", 27);
    }

    private void setupPotions() {
        // Potions and tipped arrows both carry PotionMeta, so the same cast works for both icons;
        // hiding attributes and effects keeps the speed effect text out of the tooltip.
        PotionMeta metaAdrenalin = (PotionMeta)ADRENALIN_ICON.getItemMeta();
        metaAdrenalin.setBasePotionData(new PotionData(PotionType.SPEED, false, false));
        metaAdrenalin.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_POTION_EFFECTS);
        ADRENALIN_ICON.setItemMeta(metaAdrenalin);

        PotionMeta metaColdArrow = (PotionMeta)COLD_ARROW_ICON.getItemMeta();
        metaColdArrow.setBasePotionData(new PotionData(PotionType.SPEED, false, false));
        metaColdArrow.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_POTION_EFFECTS);
        COLD_ARROW_ICON.setItemMeta(metaColdArrow);
    }

    @Override
    protected void constructGUI() {
        // Fills all slots 0 to 26 with white glass first, so each later createButton call
        // overwrites one slot and any slot left alone stays as background.
        for (int i = 0; i != 27; i++) {
            createButton(i, BACKGROUND_WHITE_GLASS, "&f");
        }

        // The orange panes mark the left and right ends of each of the three 9-slot rows: 0,1,7,8
        // on top, 9 and 17 in the middle, 18,19,25,26 at the bottom.
        createButton(0, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(1, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(7, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(8, BACKGROUND_ORANGE_GLASS, "&f");

        createButton(9, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(17, BACKGROUND_ORANGE_GLASS, "&f");

        createButton(18, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(19, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(25, BACKGROUND_ORANGE_GLASS, "&f");
        createButton(26, BACKGROUND_ORANGE_GLASS, "&f");

        /** Текущая способность **/
        if (plugin.getAbilities().containsKey(uuid)) {
            // Slot 4 is only drawn when an ability is held, and after a removal the loop above
            // resets it to white glass.
            ABILITY_ICON.setType(Material.EYE_OF_ENDER);
            createButton(4, ABILITY_ICON, "&f&lТекущая способность: &6&l" + plugin.getAbilities().get(uuid).getName(),
                    "&fКлик, чтобы снять способность",
                    "",
                    "&6&oВам вернётся лишь 40% от цены способности!");
        }

        /** Адреналин **/
        createButton(11, ADRENALIN_ICON, "&6&l" + plugin.getAbilitiesList().get(0).getName(),
                "&fПосле получения любого урона",
                "&fна Вас наложится скорость V на 5 с.,",
                "&fa также спешка V на 5 с.",
                "&fПобегаем? :)",
                "",
                "&6&oСрабатывает от любого полученного урона",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(0).getCost() + " ㋿");

        /** Воспламеняющий **/
        createButton(12, Material.BLAZE_POWDER, "&6&l" + plugin.getAbilitiesList().get(1).getName(),
                "&fПосле получения любого урона",
                "&fсущность, которая нанесла Вам",
                "&fурон, загорится на 3 с.",
                "&fОгонёк &6&l❤&f&o!",
                "",
                "&6&oСрабатывает от любого полученного урона",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(1).getCost() + " ㋿");

        /** Нокдаунщик **/
        createButton(13, Material.WOOD_SPADE, "&6&l" + plugin.getAbilitiesList().get(2).getName(),
                "&fПосле того, как Вы ударите сущность,",
                "&fна неё будет наложена",
                "&fмедлительность V на 5 с.",
                "&fSo Slowly!",
                "",
                "&6&oСрабатывает на любой сущности",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(2).getCost() + " ㋿");

        /** Второй Шанс **/
        createButton(14, Material.TOTEM, "&6&l" + plugin.getAbilitiesList().get(3).getName(),
                "&fПоявляется шанс, что Вас может спасти",
                "&fтотем бессмертия в критической ситуации.",
                "&fSecond &mHand!&f Chance!",
                "",
                "&6&oСрабатывает тогда, когда кол-во ед.",
                "&6&oполучаемого урона больше ед. Вашего хп",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(3).getCost() + " ㋿");

        /** Снежный Лук **/
        createButton(15, COLD_ARROW_ICON, "&6&l" + plugin.getAbilitiesList().get(4).getName(),
                "&fПри попадании из лука в сущность",
                "&fона получит медлительность X на 5 c.",
                "&fХолоднее, чем лёд в морозилке!",
                "",
                "&6&oСрабатывает на любой сущности",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(4).getCost() + " ㋿");

        /** Телекинезный **/
        createButton(21, Material.SHULKER_SHELL, "&6&l" + plugin.getAbilitiesList().get(5).getName(),
                "&fПосле того, как Вы ударите сущность,",
                "&fона получить левитацию I на 5 с.",
                "&fСвободный полёт!",
                "",
                "&6&oСрабатывает на любой сущности",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(5).getCost() + " ㋿");

        // Index 6 of the ability list shows at slot 22, matching the Meanie purchase registered
        // for that slot; the slot-to-index pairing must stay the same in both methods.
        createButton(22, Material.GOLDEN_CARROT, "&6&l" + plugin.getAbilitiesList().get(6).getName(),
                "&fПосле Вашей смерти абсолютно",
                "&fвсе алмазные вещи будут удалены.",
                "&fНи себе ни людям!",
                "",
                "&6&oСрабатывает независимо от причины смерти",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(6).getCost() + " ㋿");

        /** Чесоточный Порошок **/
        createButton(23, new ItemStack(Material.INK_SACK, 1, (short) 15), "&6&l" + plugin.getAbilitiesList().get(7).getName(),
                "&fСнимает абсолютно все положительные",
                "&fи отрацательные эффекты с цели.",
                "&fУж очень чешется!",
                "",
                "&6&oСрабатывает на любой сущности",
                "",
                "&fЦена: &6" + plugin.getAbilitiesList().get(7).getCost() + " ㋿");
    }

    /**
     * Each handler ignores its click arguments and acts on this menu's player and uuid.
     */
    @Override
    protected void registerClickables() {
        /** Текущая способность**/
        registerClickable(4, (clicker, inv, cursor, slot, type) -> {
            // Checked again at click time because slot 4 stays registered even when no button is
            // drawn there; clicking empty glass then does nothing.
            if (plugin.getAbilities().containsKey(uuid)) {
                Ability ability = plugin.getAbilities().get(uuid);
                // The MySQL row is removed before the in-memory entry, and ability still holds the
                // object so its cost can be used for the refund below.
                plugin.getMySQL().removePlayer(uuid, ability);
                plugin.getAbilities().remove(uuid);

                // Integer math truncates: a cost of 250 gives 250*40/100 = 100, and a cost of 99
                // gives 3960/100 = 39.
                int count = (ability.getCost() * 40) / 100;

                plugin.getPlayerPoints().give(player.getUniqueId(), count);

                player.sendMessage(Helper.color("&6&l[!] &fВаша способность была снята"));
                player.sendMessage(Helper.color("&6&l[!] &fВаш баланс кредитов был пополнен на 40% от цены способности &7(" + count + ")"));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BELL, 10f, 1f);

                // Redraws so slot 4 goes back to background and the menu shows that no ability is
                // held.
                constructGUI();
            }

        });

        /** На покупку способностей **/
        // Адреналин
        registerClickable(11, (clicker, inv, cursor, slot, type) -> {
            // Each purchase click makes a fresh ability object, and its own getCost is what
            // buyAbility charges, not the list entry whose cost the button displays.
            buyAbility(new Adrenalin());
        });

        // Воспламеняющий
        registerClickable(12, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new Pepper());
        });

        //Нокдаунщик
        registerClickable(13, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new Knockdown());
        });

        // Второй шанс
        registerClickable(14, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new SecondChance());
        });

        // Холодняк
        registerClickable(15, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new ColdArrow());
        });

        // Телекинезный
        registerClickable(21, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new EndKinship());
        });

        registerClickable(22, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new Meanie());
        });

        // Чесоточный Порошок
        registerClickable(23, (clicker, inv, cursor, slot, type) -> {
            buyAbility(new ScabiesPowder());
        });
    }

    /**
     * Nothing needs to happen on close, since every change is saved as soon as a click is handled.
     */
    @Override
    protected void registerOnCloses() {

    }

    private void buyAbility(Ability ability) {
        // Only one ability per player is allowed, so any held ability blocks a purchase before the
        // balance is read or points are taken.
        if (plugin.getAbilities().containsKey(uuid)) {

            player.closeInventory();
            player.updateInventory();
            player.sendMessage(Helper.color("&6&l[!] &fВы не можете иметь сразу две и более способностей"));
            player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 10f, 1f);

            return;
       }

        // A strict less-than lets a player with exactly enough points buy: a balance of 100
        // against a cost of 100 goes through to the charge below.
        if (plugin.getPlayerPoints().look(player.getUniqueId()) < ability.getCost()) {
            player.closeInventory();
            player.updateInventory();
            player.sendMessage(Helper.color("&6&l[!] &fУ Вас недостаточно кредитов для данной операции."));
            return;
        }

        // Points are taken first, then the ability is stored in MySQL and in the plugin map, so
        // both stores hold the new ability before the redraw checks the map.
        plugin.getPlayerPoints().take(player.getUniqueId(), ability.getCost());
        plugin.getMySQL().addPlayer(uuid, ability);
        plugin.getAbilities().put(uuid, ability);

        player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10f, 1f);
        player.sendMessage(Helper.color("&6&l[!] &fВы успешно приобрели способность &f" + ability.getName()));

        // Redrawing after the map update makes slot 4 show the newly bought ability's name.
        constructGUI();
    }
}
