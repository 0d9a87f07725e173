// Stand-in for the game; see README.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The game's sounds that mods play. */
public final class SoundEvents {
    public static final SoundEvent TOTEM_USE = new SoundEvent(ResourceLocation.withDefaultNamespace("item.totem.use"));

    private SoundEvents() {}
}
