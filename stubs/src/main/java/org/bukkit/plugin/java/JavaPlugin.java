package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.*;

/** Stand-in for Bukkit's JavaPlugin: config in plugins/&lt;name&gt;/config.yml, the bundled one as defaults. */
public abstract class JavaPlugin {

    /** The plugin.yml of the plug-in being made; its field initialisers may read the config. */
    public static Map<String, Object> loading;

    /**
     * loading must hold the plugin.yml map before the constructor runs, or the name lookup below
     * throws NullPointerException.
     */
    private final Map<String, Object> description = JavaPlugin.loading;
    private final File configFile = new File("plugins/" + this.description.get("name") + "/config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private ConfigurationSection config;

    public void onEnable() { }

    /** A FileConfiguration there; keys come from the saved file, then the defaults. */
    public ConfigurationSection getConfig() {
        // The files are read once and only getString is offered, so later changes to config.yml
        // are not seen; Bukkit reloads them through reloadConfig.
        if (this.config == null) {
            try (InputStream bundled = this.getClass().getResourceAsStream("/config.yml");
                    Reader saved = this.configFile.exists() ? new FileReader(this.configFile) : null) {
                Object[] trees = {saved == null ? null : new Yaml().load(saved), new Yaml().load(bundled)};
                this.config = path -> {
                    for (Object value : trees) {
                        for (String key : path.split("\\.")) {
                            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
                        }
                        if (value != null) {
                            return value.toString();
                        }
                    }
                    return null;
                };
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return this.config;
    }

    public void saveDefaultConfig() {
        try (InputStream bundled = this.getClass().getResourceAsStream("/config.yml")) {
            if (!this.configFile.exists()) {
                this.configFile.getParentFile().mkdirs();
                Files.copy(bundled, this.configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Null unless plugin.yml declares it. */
    public PluginCommand getCommand(String name) {
        final Map<?, ?> declared = (Map<?, ?>) this.description.get("commands");
        return declared != null && declared.containsKey(name) ? this.commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
    }

    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger((String) this.description.get("name")); }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        throw new IllegalArgumentException(type.getName() + " is not enabled");
    }
}
