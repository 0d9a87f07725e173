// Stand-in for the game; see README.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

/** Makes the particles of one type. */
@FunctionalInterface
public interface ParticleProvider<T extends ParticleOptions> {
    /**
     * Takes no ClientLevel, unlike the game's method, which takes one after the options.
     */
    Particle createParticle(T type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
