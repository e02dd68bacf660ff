package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

/** Stand-in for Bukkit's Player: prints and keeps its messages. */
public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();
    private Inventory open;

    public Player(String name, UUID uuid) {
        super(uuid);
        this.name = name;
    }

    public String getName() { return this.name; }

    @Override
    public void sendMessage(String message) {
        this.messages.add(message);
        // Each message is kept for reading back and printed with colour codes stripped, instead of
        // being sent to a client.
        System.out.println("[" + this.name + "] " + message.replaceAll("\u00a7.", ""));
    }

    public List<String> getMessages() { return this.messages; }
    /**
     * Location, volume and pitch are ignored here.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("[" + this.name + "] sound " + sound); }
    public Location getLocation() { return new Location(); }

    public void openInventory(Inventory inventory) {
        this.closeInventory();
        this.open = inventory;
    }

    public void closeInventory() {
        Inventory closed = this.open;
        this.open = null;
        if (closed != null) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }

    public Inventory getOpenInventory() { return this.open; }

    /** There is no client to resend it to. */
    public void updateInventory() { }
}
