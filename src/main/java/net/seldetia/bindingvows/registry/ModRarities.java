package net.seldetia.bindingvows.registry;

import net.minecraft.world.item.Rarity;

/**
 * Internal rarity helper for the custom "cursed" {@link Rarity} used by
 * the binding vow items.
 */
public final class ModRarities {

    private ModRarities() {}

    /**
     * Returns the custom cursed {@link Rarity} constant, looked up by name.
     */
    public static Rarity cursed() {
        // valueOf throws IllegalArgumentException if no constant with this name exists in Rarity
        // at call time.
        return Rarity.valueOf("BINDINGVOWS_CURSED");
    }

}
