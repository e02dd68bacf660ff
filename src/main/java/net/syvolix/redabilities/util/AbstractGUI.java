/*
 * Base for one player's chest menu. A subclass calls init, which makes the inventory, has the
 * subclass place buttons and map raw slots to actions, registers this object as a listener and
 * then opens the menu; closing that same inventory unregisters it. Clicks are matched to the menu
 * by inventory identity, and each is cancelled before its slot's action runs.
 */
package net.syvolix.redabilities.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.syvolix.redabilities.Helper;
import net.syvolix.redabilities.RedAbilitiesPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Chest menu for one player, with an action per slot. It hears its own clicks while it is open.
 */
public abstract class AbstractGUI implements Listener {

    /** What a click on a slot does. */
    public interface Clickable {

        void click(Player clicker, Inventory inventory, ItemStack cursor, int slot, ClickType type);
    }

    protected final Player player;
    /**
     * Keyed by raw slot; registering a slot again replaces its action.
     */
    private final Map<Integer, Clickable> clickables = new HashMap<>();
    /**
     * Null until init, so createButton works only from constructGUI or later.
     */
    private Inventory inventory;

    public AbstractGUI(final Player player) {
        this.player = player;
    }

    protected abstract void constructGUI();

    protected abstract void registerClickables();

    protected abstract void registerOnCloses();

    /**
     * The inventory must exist before constructGUI fills it, and the listener is registered before
     * the menu opens so no click is missed; as Bukkit requires for chests, size must be a multiple
     * of 9.
     */
    protected void init(final String title, final int size) {
        this.inventory = Bukkit.createInventory(null, size, Helper.color(title));
        this.constructGUI();
        this.registerClickables();
        this.registerOnCloses();
        Bukkit.getPluginManager().registerEvents(this, RedAbilitiesPlugin.getINSTANCE());
        this.player.openInventory(this.inventory);
    }

    protected void createButton(final int slot, final ItemStack item, final String name, final String... lore) {
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Helper.color(name));
        meta.setLore(Arrays.stream(lore).map(Helper::color).collect(Collectors.toList()));
        // getItemMeta hands back a copy, so name and lore show only once it is set back.
        item.setItemMeta(meta);
        this.inventory.setItem(slot, item);
    }

    protected void createButton(final int slot, final Material material, final String name, final String... lore) {
        this.createButton(slot, new ItemStack(material), name, lore);
    }

    protected void registerClickable(final int slot, final Clickable action) {
        this.clickables.put(slot, action);
    }

    /** Any click while the menu is open is cancelled, so that no item is taken out. */
    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        if (event.getInventory() == this.inventory) {
            event.setCancelled(true);
            // Raw slots number the menu first: in a 27-slot menu, 0 to 26 are its slots and 27
            // upward the player's own, which have no action unless registered.
            final Clickable action = this.clickables.get(event.getRawSlot());
            if (action != null) {
                action.click((Player) event.getWhoClicked(), this.inventory, event.getCursor(), event.getRawSlot(), event.getClick());
            }
        }
    }

    @EventHandler
    public void onClose(final InventoryCloseEvent event) {
        if (event.getInventory() == this.inventory) {
            HandlerList.unregisterAll(this);
        }
    }
}
