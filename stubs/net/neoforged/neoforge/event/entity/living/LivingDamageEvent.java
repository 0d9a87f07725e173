// Stand-in for the game; see README.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Events about damage a living entity takes. */
public abstract class LivingDamageEvent extends LivingEvent {
    protected LivingDamageEvent(LivingEntity entity) {
        super(entity);
    }

    /** Posted after the damage has been taken off the entity's health. */
    public static class Post extends LivingDamageEvent {
        private final float newDamage;

        /**
         * Only the final damage here; NeoForge's also gives the source and original damage.
         */
        public Post(LivingEntity entity, float newDamage) {
            super(entity);
            this.newDamage = newDamage;
        }

        /** The damage dealt, after every reduction. */
        public float getNewDamage() {
            return newDamage;
        }
    }
}
