// Stand-in for the game; see README.
package net.minecraft.world.effect;

/** A kind of status effect; what it does to an entity is not simulated. */
public class MobEffect {}
