/*
 * Reads the five database connection settings from the "database." keys of a Bukkit configuration
 * section once, at construction, and exposes them through plain getters. The port is kept as a
 * string like the rest.
 */
package net.syvolix.redabilities;

import org.bukkit.configuration.ConfigurationSection;

public class RedAbilitiesConfig {

    private final String address;
    private final String port;
    private final String database;
    private final String user;
    private final String password;

    /**
     * Each value is read only here, so later changes to the section are not seen. A missing key
     * leaves its field as whatever getString returns.
     */
    public RedAbilitiesConfig(final ConfigurationSection section) {
        this.address = section.getString("database.address");
        this.port = section.getString("database.port");
        this.database = section.getString("database.database");
        this.user = section.getString("database.user");
        this.password = section.getString("database.password");
    }

    public String getAddress() {
        return this.address;
    }

    public String getPort() {
        return this.port;
    }

    public String getDatabase() {
        return this.database;
    }

    public String getUser() {
        return this.user;
    }

    public String getPassword() {
        return this.password;
    }
}
