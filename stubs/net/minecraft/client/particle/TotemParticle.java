// Stand-in for the game; see README.
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;

/** The totem of undying's particle, drawn from a sprite set. */
public class TotemParticle extends Particle {
    private final SpriteSet sprites;

    TotemParticle(double x, double y, double z, SpriteSet sprites) {
        super(x, y, z);
        this.sprites = sprites;
    }

    public SpriteSet getSprites() {
        return sprites;
    }

    /** The vanilla provider, over whatever sprite set it is given. */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, double x, double y, double z, double xSpeed,
                double ySpeed, double zSpeed) {
            // The speeds are dropped here; the game's particle moves with them.
            return new TotemParticle(x, y, z, sprites);
        }
    }
}
