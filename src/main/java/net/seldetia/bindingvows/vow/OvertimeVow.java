package net.seldetia.bindingvows.vow;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Overtime vow: effects depend on the time of day.
 *
 * <ul>
 *   <li>Day (t &lt; 13000): Weakness I.</li>
 *   <li>Night (t ≥ 13000): Strength III.</li>
 * </ul>
 */
public final class OvertimeVow implements IVow {

    /** Strength III amplifier (zero-indexed). */
    private static final int STRENGTH_AMPLIFIER = 2;
    /** Weakness I amplifier. */
    private static final int WEAKNESS_AMPLIFIER = 0;

    @Override public VowType type() { return VowType.OVERTIME; }

    @Override
    public void apply(ServerPlayer player) {
        // Apply immediately for the current time of day.
        applyTimeEffects(player);
    }

    @Override
    public void remove(ServerPlayer player) {
        // Clears Strength from any source, including the Strength vow's own effect.
        player.removeEffect(MobEffects.DAMAGE_BOOST);
        player.removeEffect(MobEffects.WEAKNESS);
    }

    /**
     * Applies Strength III at night and Weakness I during the day,
     * removing the other effect.
     */
    public static void applyTimeEffects(ServerPlayer player) {
        // Day time grows without bound, so take it modulo one full day: 37000 gives 13000, which
        // is night.
        long time = player.level().getDayTime() % 24000L;
        // Ticks 13000 to 23999 count as night, 0 to 12999 as day.
        boolean isNight = time >= 13000L;

        if (isNight) {
            // Remove the other effect first, so the player never holds both at the transition.
            player.removeEffect(MobEffects.WEAKNESS);
            player.addEffect(new MobEffectInstance(
                MobEffects.DAMAGE_BOOST,
                Integer.MAX_VALUE, STRENGTH_AMPLIFIER,
                false, false, true));
        } else {
            player.removeEffect(MobEffects.DAMAGE_BOOST);
            player.addEffect(new MobEffectInstance(
                MobEffects.WEAKNESS,
                Integer.MAX_VALUE, WEAKNESS_AMPLIFIER,
                false, false, true));
        }
    }
}
