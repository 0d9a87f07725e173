// Stand-in for the game; see README.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The game's status effects that mods use. */
public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");

    private MobEffects() {}

    private static Holder<MobEffect> register(String name) {
        // A bare effect without the category and colour the game's effects carry.
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect());
    }
}
