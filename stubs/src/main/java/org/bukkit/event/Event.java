package org.bukkit.event;

/** Stand-in for Bukkit's Event; any can be cancelled here. */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() { return this.cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
