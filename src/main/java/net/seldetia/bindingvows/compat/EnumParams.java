/*
 * Supplies the arguments NeoForge's enum extension uses to build an extra Rarity constant whose
 * item names are styled pink with the bindingvows:cursed font.
 */
package net.seldetia.bindingvows.compat;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;

public final class EnumParams {
    private EnumParams() {}

    private static final TextColor CURSED_PINK =
            TextColor.fromRgb(0xFF69B4);

    private static final ResourceLocation CURSED_FONT =
            ResourceLocation.fromNamespaceAndPath(
                    "bindingvows",
                    "cursed"
            );

    /**
     * Arguments reach the Rarity constructor in order (id -1, name, style operator); the cast
     * gives the lambda a target type, since it travels as a plain object.
     */
    public static final EnumProxy<Rarity> CURSED_RARITY_ENUM_PROXY =
            new EnumProxy<>(
                    Rarity.class,
                    -1,
                    "bindingvows:cursed",
                    (UnaryOperator<Style>) (Style s) ->
                            s.withColor(CURSED_PINK).withFont(CURSED_FONT)
            );
}
