package net.seldetia.bindingvows.vow;

import net.minecraft.server.level.ServerPlayer;

/**
 * Contract every vow implementation must satisfy.
 *
 * <p>Five implementations exist (Reach, Strength, Mana, Overtime, Innate);
 * each lives in its own class.
 */
public interface IVow {

    /** One of the five vow categories. */
    VowType type();

    /**
     * Grant this vow's effect to the player. Calling apply on an
     * already-vowed player replaces any previous modifier with the same ID,
     * so calling twice never stacks.
     */
    void apply(ServerPlayer player);

    /**
     * Remove this vow's effect from the player. Implementations tear down
     * modifiers and clear any flags they added.
     */
    void remove(ServerPlayer player);
}
