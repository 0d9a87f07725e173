// Stand-in for the game; see README.
package net.minecraft.stats;

/** One counted statistic: a kind and what it counts, such as an item used. */
public record Stat<T>(StatType<T> type, T value) {}
