package net.seldetia.bindingvows.vow;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Reach vow: +2 block reach and +2 entity reach, off-hand locked.
 *
 * <ul>
 *   <li>{@link Attributes#BLOCK_INTERACTION_RANGE} gets a {@code +2.0}
 *       {@code ADD_VALUE} modifier.</li>
 *   <li>{@link Attributes#ENTITY_INTERACTION_RANGE} gets the same.</li>
 *   <li>An {@code bindingvows_offhand_locked} flag is set in the player's
 *       persistent data.</li>
 * </ul>
 *
 * <p>Idempotency: the modifier IDs are namespaced ({@code bindingvows:reach_block_plus2})
 * so re-applying never stacks.
 */
public final class ReachVow implements IVow {

    private static final ResourceLocation REACH_BLOCK_ID =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "reach_block_plus2");
    private static final ResourceLocation REACH_ENTITY_ID =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "reach_entity_plus2");

    /** +2 block and entity reach. */
    private static final double BONUS = 2.0D;

    /** Persistent flag name marking the off-hand as locked. */
    public static final String OFFHAND_LOCK_KEY = "bindingvows_offhand_locked";

    @Override public VowType type() { return VowType.REACH; }

    @Override
    public void apply(ServerPlayer player) {
        AttributeInstance block = player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        AttributeInstance entity = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);

        // Bail out before any change, so the modifiers and the flag are set together or not at
        // all.
        if (block == null || entity == null) {
            // Skip if either attribute is missing.
            return;
        }

        // A flat ADD_VALUE, so a base reach of 4.5 becomes 6.5.
        block.addOrReplacePermanentModifier(new AttributeModifier(
            REACH_BLOCK_ID, BONUS, AttributeModifier.Operation.ADD_VALUE));
        entity.addOrReplacePermanentModifier(new AttributeModifier(
            REACH_ENTITY_ID, BONUS, AttributeModifier.Operation.ADD_VALUE));

        // Flag the off-hand lock.
        player.getPersistentData().putBoolean(OFFHAND_LOCK_KEY, true);
    }

    @Override
    public void remove(ServerPlayer player) {
        AttributeInstance block = player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        AttributeInstance entity = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);

        if (block != null) block.removeModifier(REACH_BLOCK_ID);
        if (entity != null) entity.removeModifier(REACH_ENTITY_ID);

        // Set to false rather than removed, so the key stays in the persistent data.
        player.getPersistentData().putBoolean(OFFHAND_LOCK_KEY, false);
    }

    /** Reach-vow signature color. */
    private static final int REACH_GLOW_COLOR = 0xff8a2be2;
}
