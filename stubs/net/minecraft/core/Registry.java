// Stand-in for the game; see README.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Registered values by id, in the order they were registered. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        // A duplicate id quietly replaces the earlier entry in this stub, unlike the game's
        // registry, which throws.
        entries.put(id, holder);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(entries.get(id));
    }

    public ResourceLocation getKey(T value) {
        for (Holder.Reference<T> holder : entries.values()) {
            if (holder.value() == value) return holder.key().location();
        }
        return null;
    }
}
