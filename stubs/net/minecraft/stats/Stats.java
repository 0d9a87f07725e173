// Stand-in for the game; see README.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

/** The kinds of statistics the game counts. */
public final class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>();

    private Stats() {}
}
