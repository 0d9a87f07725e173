// Stand-in for the game; see README.
package net.minecraft.world.entity.ai.goal;

/** Something a mob may set out to do. */
public abstract class Goal {
    /** Whether the goal can start now. */
    public abstract boolean canUse();
}
