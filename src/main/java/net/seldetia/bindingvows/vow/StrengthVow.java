package net.seldetia.bindingvows.vow;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.seldetia.bindingvows.BindingVowConstants;

/**
 * Strength vow: +Strength III with a permanent maximum HP penalty.
 *
 * <ul>
 *   <li>Persistent {@link Attributes#MAX_HEALTH} modifiers of -10 each are
 *       added on accept.</li>
 *   <li>Removing the vow strips the max-HP modifiers and the Strength III
 *       effect, and clamps the player's current health to the max.</li>
 * </ul>
 *
 * <p>The {@link #apply} call is idempotent — re-calling on an already-vowed
 * player simply re-asserts the modifiers (same IDs → no stacking).
 */
public final class StrengthVow implements IVow {

    /** Stable ID for the persistent max-HP penalty. */
    private static final ResourceLocation BINDING_VOW_MAX_HP_ID =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "binding_vow_max_hp");

    /** 5 hearts = 10 HP. */
    private static final double MAX_HP_PENALTY = -10.0D;

    /** Strength amplifier — 0-indexed, so amplifier 2 = Strength III. */
    private static final int STRENGTH_AMPLIFIER = 2;

    @Override public VowType type() { return VowType.STRENGTH; }

    @Override
    public void apply(ServerPlayer player) {
        // 1. Permanent max-HP penalty, applied under both modifier IDs.
        AttributeInstance maxHp = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHp != null) {
            // Both IDs are bindingvows:binding_vow_max_hp, so the second replaces the first and
            // max HP drops by 10 in all.
            maxHp.addOrReplacePermanentModifier(new AttributeModifier(
                BINDING_VOW_MAX_HP_ID, MAX_HP_PENALTY, AttributeModifier.Operation.ADD_VALUE));
            maxHp.addOrReplacePermanentModifier(new AttributeModifier(
                BindingVowConstants.MAX_HP_MODIFIER_ID, MAX_HP_PENALTY, AttributeModifier.Operation.ADD_VALUE));
        }

        // 2. Clamp current health to new max so getHealth never exceeds
        //    getMaxHealth.
        clampHealth(player);

        // 3. Strength III.
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST,
            Integer.MAX_VALUE, STRENGTH_AMPLIFIER, false, false, true));
    }

    @Override
    public void remove(ServerPlayer player) {
        AttributeInstance maxHp = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHp != null) {
            maxHp.removeModifier(BINDING_VOW_MAX_HP_ID);
            // The same ID as above; removing it again changes nothing.
            maxHp.removeModifier(BindingVowConstants.MAX_HP_MODIFIER_ID);
        }

        // This also strips Strength granted by the Overtime vow at night.
        player.removeEffect(MobEffects.DAMAGE_BOOST);

        // Clamp current health to the max.
        clampHealth(player);
    }

    /** Pull current health down to the new max if it has overshot. */
    private static void clampHealth(ServerPlayer player) {
        float max = player.getMaxHealth();
        // Only lowers health; it never heals the player up to the new max.
        if (player.getHealth() > max) player.setHealth(max);
    }
}
