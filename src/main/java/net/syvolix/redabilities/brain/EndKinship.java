/*
 * Constant Ability data: an escaped display name, permission node redabilities.endkinship and a
 * cost of 15 for this ability.
 */
package net.syvolix.redabilities.brain;

public class EndKinship implements Ability {

    @Override
    public String getName() {
        return "\u0420\u043E\u0434\u0441\u0442\u0432\u043E \u0441 \u044D\u043D\u0434\u043E\u043C";
    }

    @Override
    public String getPermission() {
        return "redabilities.endkinship";
    }

    @Override
    public int getCost() {
        return 15;
    }
}
