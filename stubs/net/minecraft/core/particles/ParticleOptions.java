// Stand-in for the game; see README.
package net.minecraft.core.particles;

/** A particle to show, as it is sent to clients. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
