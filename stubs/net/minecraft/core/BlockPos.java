// Stand-in for the game; see README.
package net.minecraft.core;

/** A block position. */
public record BlockPos(int x, int y, int z) {}
