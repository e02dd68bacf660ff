/*
 * Describes an ability by display name, permission node and integer cost.
 */
package net.syvolix.redabilities.brain;

public interface Ability {

    String getName();

    String getPermission();

    int getCost();
}
