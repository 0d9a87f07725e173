// Stand-in for the game; see README.
package net.minecraft.core.particles;

/** A kind of particle. */
public abstract class ParticleType<T extends ParticleOptions> {
    /** Particle limits are not simulated, so whether the type overrides them is not kept. */
    protected ParticleType(boolean overrideLimiter) {}
}
