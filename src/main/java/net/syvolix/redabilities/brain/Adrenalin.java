/*
 * Constant Ability data: an escaped display name, permission redabilities.adrenalin and cost 5,
 * the lowest of the eight.
 */
package net.syvolix.redabilities.brain;

public class Adrenalin implements Ability {

    @Override
    public String getName() {
        return "\u0410\u0434\u0440\u0435\u043D\u0430\u043B\u0438\u043D";
    }

    @Override
    public String getPermission() {
        return "redabilities.adrenalin";
    }

    @Override
    public int getCost() {
        return 5;
    }
}
