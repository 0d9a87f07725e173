// Stand-in for the game; see README.
package com.mojang.blaze3d.systems;

/** The render state switches GUI code flips; with no renderer behind them they do nothing. */
public final class RenderSystem {
    private RenderSystem() {}

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}
}
