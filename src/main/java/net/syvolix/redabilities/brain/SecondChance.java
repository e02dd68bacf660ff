/*
 * Constant Ability data: an escaped display name, permission redabilities.secondchance and cost
 * 70, the highest of the eight registered abilities.
 */
package net.syvolix.redabilities.brain;

public class SecondChance implements Ability {

    @Override
    public String getName() {
        return "\u0412\u0442\u043E\u0440\u043E\u0439 \u0448\u0430\u043D\u0441";
    }

    @Override
    public String getPermission() {
        return "redabilities.secondchance";
    }

    @Override
    public int getCost() {
        return 70;
    }
}
