/*
 * Constant Ability data: a display name written as Unicode escapes, permission node
 * redabilities.scabiespowder, and a cost of 20.
 */
package net.syvolix.redabilities.brain;

public class ScabiesPowder implements Ability {

    @Override
    public String getName() {
        return "\u0427\u0435\u0441\u043E\u0442\u043E\u0447\u043D\u044B\u0439 \u043F\u043E\u0440\u043E\u0448\u043E\u043A";
    }

    @Override
    public String getPermission() {
        return "redabilities.scabiespowder";
    }

    @Override
    public int getCost() {
        return 20;
    }
}
