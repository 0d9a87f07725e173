// Stand-in for the game; see README.
package net.minecraft.client.particle;

/** A particle alive on the client. */
public abstract class Particle {
    protected final double x;
    protected final double y;
    protected final double z;

    /**
     * Takes no level, unlike the game's constructor, which takes a ClientLevel first.
     */
    protected Particle(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
