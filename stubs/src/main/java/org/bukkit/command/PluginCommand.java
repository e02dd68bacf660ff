/*
 * The executor starts null here, unlike Bukkit, where it defaults to the owning plugin.
 */
package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public CommandExecutor getExecutor() { return this.executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
