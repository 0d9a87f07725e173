// Stand-in for the game; see README.
package net.minecraft.stats;

/** A kind of statistic, counted per value. */
public class StatType<T> {
    public Stat<T> get(T value) {
        return new Stat<>(this, value);
    }
}
