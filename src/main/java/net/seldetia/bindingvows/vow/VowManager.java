package net.seldetia.bindingvows.vow;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Server-only authority for which vows a player holds.
 *
 * <p>Each player's held vows are persisted in their persistent NBT under a
 * single {@code bindingvows_vows} subtag:
 *
 * <pre>
 * bindingvows_vows: {
 *   has_reach    : 1b,
 *   has_strength : 1b,
 *   has_mana     : 0b,
 *   ...
 * }
 * </pre>
 *
 * <p>Provides:
 * <ul>
 *   <li>{@link #has}        predicate query</li>
 *   <li>{@link #grant}      mutate state + call {@link IVow#apply}</li>
 *   <li>{@link #remove}     mutate state + call {@link IVow#remove}</li>
 *   <li>{@link #ensureApplied} re-apply every held vow.</li>
 * </ul>
 *
 * <p>The manager holds no per-player state of its own; the vow map is
 * static and filled once at class-load.
 */
public final class VowManager {

    private static final String NBT_ROOT = "bindingvows_vows";
    private static final String NBT_PREFIX = "has_";

    /** Static map of vow implementations, populated at class-load. */
    private static final Map<VowType, IVow> VOWS = new EnumMap<>(VowType.class);

    static {
        // The map is keyed by type(), so a second vow with the same type would replace the first.
        register(new ReachVow());
        register(new StrengthVow());
        register(new ManaVow());
        register(new OvertimeVow());
        register(new InnateVow());
    }

    private VowManager() {}

    private static void register(IVow vow) {
        VOWS.put(vow.type(), vow);
    }

    /** True iff the player currently holds this vow. */
    public static boolean has(ServerPlayer player, VowType type) {
        // Key is has_ plus the lower-case enum name, for example has_reach; getBoolean gives false
        // when the key is absent.
        return getTag(player).getBoolean(NBT_PREFIX + type.name().toLowerCase());
    }

    /**
     * Mark the player as holding {@code type} and apply its effects.
     *
     * <p>Returns {@code true} if applied for the first time, {@code false}
     * if it was already active (effects are re-applied anyway).
     */
    public static boolean grant(ServerPlayer player, VowType type) {
        CompoundTag tag = getTag(player);
        // toLowerCase uses the default locale; keys must match across has, grant and remove.
        String key = NBT_PREFIX + type.name().toLowerCase();
        boolean already = tag.getBoolean(key);
        tag.putBoolean(key, true);
        // get returns null for a type not registered above, which would throw here.
        VOWS.get(type).apply(player);
        return !already;
    }

    /**
     * Forget {@code type} and strip its effects.
     *
     * <p>Returns {@code true} if the player held it before this call,
     * {@code false} if it was already inactive.
     */
    public static boolean remove(ServerPlayer player, VowType type) {
        CompoundTag tag = getTag(player);
        String key = NBT_PREFIX + type.name().toLowerCase();
        boolean had = tag.getBoolean(key);
        // Stored as false rather than removed, so has still reports false.
        tag.putBoolean(key, false);
        // Called even when the vow was not held, so shared effects may be stripped anyway.
        VOWS.get(type).remove(player);
        return had;
    }

    /**
     * Re-apply every vow the player currently holds.
     */
    public static void ensureApplied(ServerPlayer player) {
        // Goes in enum order, so a later vow can overwrite an effect set by an earlier one, such
        // as Strength from two vows.
        for (VowType type : VowType.values()) {
            if (has(player, type)) VOWS.get(type).apply(player);
        }
    }

    /**
     * Read the player's vow subtag, creating it lazily so subsequent reads
     * re-use the same instance.
     */
    private static CompoundTag getTag(ServerPlayer player) {
        CompoundTag root = player.getPersistentData();
        // Replaces the entry if it is missing or is not a compound, so a wrong-typed value is
        // lost.
        if (!root.contains(NBT_ROOT, Tag.TAG_COMPOUND)) {
            root.put(NBT_ROOT, new CompoundTag());
        }
        // Returns the stored instance, so writes to it are saved into the player data.
        return root.getCompound(NBT_ROOT);
    }
}
