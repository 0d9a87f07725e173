// Stand-in for the game; see README.
package net.minecraft.client.resources;

/** A player's skin. */
public final class PlayerSkin {
    private PlayerSkin() {}

    /** The two arm widths a skin is drawn with. */
    public enum Model {
        SLIM, WIDE
    }
}
