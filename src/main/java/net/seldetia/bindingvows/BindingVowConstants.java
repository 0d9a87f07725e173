package net.seldetia.bindingvows;

import net.minecraft.resources.ResourceLocation;

/** Stable ids for bonuses applied by binding vows. */
public final class BindingVowConstants {
    /**
     * Holds only static ids; the private constructor keeps it from being instantiated.
     */
    private BindingVowConstants() {}

    /**
     * Id of the attribute modifier for the Binding Vow max health bonus.
     */
    public static final ResourceLocation MAX_HP_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
            BindingVows.MODID, "binding_vow_max_hp");
}
