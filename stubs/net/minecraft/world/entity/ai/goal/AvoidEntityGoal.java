// Stand-in for the game; see README.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Flee from entities of a class that come within a distance and pass a test; no path is searched. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final Predicate<LivingEntity> avoidPredicate;

    public AvoidEntityGoal(Mob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier,
            double sprintSpeedModifier, Predicate<LivingEntity> avoidPredicate) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.avoidPredicate = avoidPredicate;
    }

    @Override
    public boolean canUse() {
        for (Entity entity : mob.level().getAllEntities()) {
            // The game also stops three blocks above and below the mob's box.
            if (avoidClass.isInstance(entity) && entity.isAlive() && mob.distanceTo(entity) <= maxDist
                    && avoidPredicate.test((LivingEntity) entity)) {
                return true;
            }
        }
        return false;
    }
}
