// Stand-in for the game; see README.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** An effect as an entity has it and how strong; it does not run out, and its display flags are not drawn. */
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible,
            boolean showIcon) {
        this.effect = effect;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
