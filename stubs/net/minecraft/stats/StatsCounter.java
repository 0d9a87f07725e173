// Stand-in for the game; see README.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

/** A player's statistics. */
public class StatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public void increment(Player player, Stat<?> stat, int amount) {
        // Can overflow; the game's caps at Integer.MAX_VALUE.
        values.merge(stat, amount, Integer::sum);
    }

    public int getValue(Stat<?> stat) {
        return values.getOrDefault(stat, 0);
    }
}
