/*
 * Constant Ability data: an escaped display name, permission redabilities.pepper and cost 8,
 * between Adrenalin and the cost-10 abilities.
 */
package net.syvolix.redabilities.brain;

public class Pepper implements Ability {

    @Override
    public String getName() {
        return "\u041F\u0435\u0440\u0447\u0438\u043A";
    }

    @Override
    public String getPermission() {
        return "redabilities.pepper";
    }

    @Override
    public int getCost() {
        return 8;
    }
}
