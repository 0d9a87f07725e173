// Stand-in for the game; see README.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/** The game's registries; mods add to them when the loader posts RegisterEvent. */
public final class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(Registries.PARTICLE_TYPE);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(Registries.ATTRIBUTE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);

    /** Every registry, in the order the loader asks mods to fill them. */
    public static final List<Registry<?>> REGISTRY = List.of(MOB_EFFECT, PARTICLE_TYPE, ITEM, ATTRIBUTE, CREATIVE_MODE_TAB);

    private BuiltInRegistries() {}

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceLocation name) {
        // Only these five are searched; the game has many more registries.
        for (Registry<?> registry : REGISTRY) {
            if (registry.key().location().equals(name)) return (Registry<T>) registry;
        }
        throw new IllegalStateException("Missing registry: " + name);
    }
}
