package org.bukkit;

/** Stand-in for Bukkit's sounds. */
public enum Sound {
    BLOCK_NOTE_BELL, ENTITY_ITEM_BREAK, ENTITY_PLAYER_LEVELUP
}
