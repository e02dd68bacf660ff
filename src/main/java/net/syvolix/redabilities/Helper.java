package net.syvolix.redabilities;

import net.md_5.bungee.api.ChatColor;

/** Text helpers for player-facing messages. */
public final class Helper {

    /** The text with its &-colour codes turned into chat colours. */
    public static String color(final String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
