// Stand-in for the game; see README.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A reference to a registered value. */
public interface Holder<T> {
    T value();

    /** True when both refer to the same value, whatever kind of holder each is. */
    default boolean is(Holder<T> other) {
        return value() == other.value();
    }

    /** The holder a registry hands out for one of its entries. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {}
}
