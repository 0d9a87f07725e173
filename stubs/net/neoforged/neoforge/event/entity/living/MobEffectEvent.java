// Stand-in for the game; see README.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/** Events about a living entity's effects. */
public abstract class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effectInstance;

    protected MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) {
        super(entity);
        this.effectInstance = effectInstance;
    }

    public MobEffectInstance getEffectInstance() {
        return effectInstance;
    }

    /** Posted when an effect is added, before it is stored. */
    public static class Added extends MobEffectEvent {
        /**
         * Unlike NeoForge's Added, this carries no old effect or source.
         */
        public Added(LivingEntity entity, MobEffectInstance newEffectInstance) {
            super(entity, newEffectInstance);
        }
    }
}
