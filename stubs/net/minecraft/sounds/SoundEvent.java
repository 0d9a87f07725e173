// Stand-in for the game; see README.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound that can be played. */
public record SoundEvent(ResourceLocation location) {}
