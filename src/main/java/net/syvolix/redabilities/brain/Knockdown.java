/*
 * Constant Ability data: an escaped display name, permission redabilities.knockdown and cost 10,
 * matching ColdArrow.
 */
package net.syvolix.redabilities.brain;

public class Knockdown implements Ability {

    @Override
    public String getName() {
        return "\u041D\u043E\u043A\u0434\u0430\u0443\u043D";
    }

    @Override
    public String getPermission() {
        return "redabilities.knockdown";
    }

    @Override
    public int getCost() {
        return 10;
    }
}
