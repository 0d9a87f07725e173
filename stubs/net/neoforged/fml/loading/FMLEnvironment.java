// Stand-in for the game; see README.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The side the loader started the game as. */
public final class FMLEnvironment {
    /** Set by the loader before any mod is constructed. */
    public static Dist dist;

    private FMLEnvironment() {}
}
