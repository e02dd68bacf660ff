/*
 * Constant Ability data: an escaped display name, permission redabilities.meanie and cost 35,
 * second highest after SecondChance.
 */
package net.syvolix.redabilities.brain;

public class Meanie implements Ability {

    @Override
    public String getName() {
        return "\u0421\u043A\u0443\u043F\u0435\u0440\u0434\u044F\u0439";
    }

    @Override
    public String getPermission() {
        return "redabilities.meanie";
    }

    @Override
    public int getCost() {
        return 35;
    }
}
