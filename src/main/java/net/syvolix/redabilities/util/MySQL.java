/*
 * Keeps ability purchases in one MySQL table, a row per player UUID and ability permission string.
 * Each call opens its own JDBC connection from the stored URL and credentials and closes it
 * afterwards; a failed statement is logged and the call returns normally. checkTable has to run
 * first so the table exists for the others.
 */
package net.syvolix.redabilities.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import net.syvolix.redabilities.RedAbilitiesPlugin;
import net.syvolix.redabilities.brain.Ability;

/**
 * Purchases, a row per player and ability named by its permission node. SQL errors are logged.
 */
public class MySQL {

    private final String url;
    private final String user;
    private final String password;

    public MySQL(final String address, final String port, final String database, final String user, final String password) {
        // The parts are joined unchanged into a MySQL JDBC URL of the form host:port/database,
        // with no options added.
        this.url = "jdbc:mysql://" + address + ":" + port + "/" + database;
        this.user = user;
        this.password = password;
    }

    public void checkTable() {
        // The composite key allows many abilities per player but each pair only once.
        this.update("CREATE TABLE IF NOT EXISTS redabilities (uuid VARCHAR(36), ability VARCHAR(64), PRIMARY KEY (uuid, ability))");
    }

    public void addPlayer(final UUID uuid, final Ability ability) {
        // Re-inserting an existing pair violates that key; update catches and logs the error.
        this.update("INSERT INTO redabilities (uuid, ability) VALUES (?, ?)", uuid.toString(), ability.getPermission());
    }

    public void removePlayer(final UUID uuid, final Ability ability) {
        this.update("DELETE FROM redabilities WHERE uuid = ? AND ability = ?", uuid.toString(), ability.getPermission());
    }

    /** Puts each stored purchase into the map as its catalogue entry. */
    public void loadAbilities(final Map<UUID, Ability> abilities, final List<Ability> catalogue) {
        // Rows naming no catalogue permission are skipped; if a player has several rows, put keeps
        // the one read last.
        try (Connection connection = DriverManager.getConnection(this.url, this.user, this.password);
                ResultSet rows = connection.createStatement().executeQuery("SELECT uuid, ability FROM redabilities")) {
            while (rows.next()) {
                for (final Ability ability : catalogue) {
                    if (ability.getPermission().equals(rows.getString("ability"))) {
                        abilities.put(UUID.fromString(rows.getString("uuid")), ability);
                    }
                }
            }
        } catch (final SQLException e) {
            RedAbilitiesPlugin.getINSTANCE().getLogger().log(Level.SEVERE, "Could not read the purchases", e);
        }
    }

    private void update(final String sql, final String... values) {
        try (Connection connection = DriverManager.getConnection(this.url, this.user, this.password);
                PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC numbers parameters from 1, so values[0] fills the first placeholder.
                statement.setString(i + 1, values[i]);
            }
            statement.executeUpdate();
        } catch (final SQLException e) {
            RedAbilitiesPlugin.getINSTANCE().getLogger().log(Level.SEVERE, "Could not write the purchases", e);
        }
    }
}
