/*
 * Handles the shop command: a player sender gets a new GUIAbilities built for them, while any
 * other sender, such as the console, gets a coloured refusal.
 */
package net.syvolix.redabilities.command;

import net.syvolix.redabilities.Helper;
import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.gui.GUIAbilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** /cubeabilities opens the ability shop; only a player can see it. */
public class RedAbilitiesCommand implements CommandExecutor {

    private final RedAbilitiesPlugin plugin;

    public RedAbilitiesCommand(final RedAbilitiesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (sender instanceof Player) {
            new GUIAbilities(this.plugin, (Player) sender);
        } else {
            sender.sendMessage(Helper.color("&6&l[!] &fМагазин открывается только игрокам"));
        }
        // Returning true in both branches keeps Bukkit from printing the command's usage text,
        // even after the refusal.
        return true;
    }
}
