// Stand-in for the game; see README.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

/** A living entity steered by goals. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();

    protected Mob(Level level) {
        super(level);
    }
}
