package net.seldetia.bindingvows.vow;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Innate vow: grants permanent effects based on flags in the player's
 * persistent data — cat (Speed I) or wolf (Damage Resistance II +
 * Night Vision I).
 */
public final class InnateVow implements IVow {

    public static final String KEY_CAT  = "bindingvows_innate_cat";
    public static final String KEY_WOLF = "bindingvows_innate_wolf";

    /** Speed amplifier given by the cat flag — Speed I (amp 0). */
    private static final int SPEED_AMPLIFIER = 0;
    /** Wolf flag grants Damage Resistance II (amp 1) and Night Vision. */
    private static final int RESISTANCE_AMPLIFIER = 1;

    @Override public VowType type() { return VowType.INNATE; }

    @Override
    public void apply(ServerPlayer player) {
        // getBoolean returns false when the key is absent, so a player with neither flag gets no
        // effect.
        boolean hasCat  = player.getPersistentData().getBoolean(KEY_CAT);
        boolean hasWolf = player.getPersistentData().getBoolean(KEY_WOLF);

        if (hasCat) {
            player.addEffect(new MobEffectInstance(
                MobEffects.MOVEMENT_SPEED,
                Integer.MAX_VALUE, SPEED_AMPLIFIER,
                false, false, true));
        }
        // Both flags can be set at once; then all three effects are granted together.
        if (hasWolf) {
            player.addEffect(new MobEffectInstance(
                MobEffects.DAMAGE_RESISTANCE,
                Integer.MAX_VALUE, RESISTANCE_AMPLIFIER,
                false, false, true));
            player.addEffect(new MobEffectInstance(
                MobEffects.NIGHT_VISION,
                Integer.MAX_VALUE, 0,
                false, false, true));
        }
    }

    @Override
    public void remove(ServerPlayer player) {
        // These removals are not checked against the source, so the same effect from a potion or
        // another vow is also cleared.
        player.removeEffect(MobEffects.MOVEMENT_SPEED);
        player.removeEffect(MobEffects.DAMAGE_RESISTANCE);
        player.removeEffect(MobEffects.NIGHT_VISION);
        // Clearing the flags means a later re-apply grants nothing until they are set again.
        player.getPersistentData().remove(KEY_CAT);
        player.getPersistentData().remove(KEY_WOLF);
    }
}
