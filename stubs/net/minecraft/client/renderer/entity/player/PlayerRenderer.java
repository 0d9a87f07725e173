// Stand-in for the game; see README.
package net.minecraft.client.renderer.entity.player;

/** Draws players; nothing is drawn here. */
public class PlayerRenderer {}
