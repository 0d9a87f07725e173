// Stand-in for the game; see README.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The game's attributes that a player carries. */
public final class Attributes {
    /**
     * Only these five exist here; the game registers many more, such as movement speed and attack
     * damage.
     */
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0.0D, 0.0D, 30.0D);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0.0D, 0.0D, 20.0D);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("player.block_interaction_range", 4.5D, 0.0D, 64.0D);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3.0D, 0.0D, 64.0D);
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0D, 1.0D, 1024.0D);

    private Attributes() {}

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        return BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(name), new Attribute(defaultValue, min, max));
    }
}
