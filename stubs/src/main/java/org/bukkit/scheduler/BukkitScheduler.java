package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.*;

/** Stand-in for Bukkit's scheduler: delayed tasks run on the next tick. */
public class BukkitScheduler {

    private List<Runnable> next = new ArrayList<>();

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task) {
        this.next.add(task);
        return this.next.size();
    }

    public void tick() {
        List<Runnable> due = this.next;
        this.next = new ArrayList<>();
        due.forEach(Runnable::run);
    }
}
