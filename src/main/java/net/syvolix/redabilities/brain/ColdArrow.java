/*
 * Constant Ability data: an escaped display name, permission redabilities.coldarrow and cost 10,
 * the same cost as Knockdown.
 */
package net.syvolix.redabilities.brain;

public class ColdArrow implements Ability {

    @Override
    public String getName() {
        return "\u0425\u043E\u043B\u043E\u0434\u043D\u0430\u044F \u0441\u0442\u0440\u0435\u043B\u0430";
    }

    @Override
    public String getPermission() {
        return "redabilities.coldarrow";
    }

    @Override
    public int getCost() {
        return 10;
    }
}
