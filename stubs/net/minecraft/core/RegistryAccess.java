// Stand-in for the game; see README.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** The registries a level can see: the built-in ones, mods' entries included. */
public class RegistryAccess {
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        // Built-in registries only; the game also has data-driven ones.
        return BuiltInRegistries.get(key.location());
    }
}
