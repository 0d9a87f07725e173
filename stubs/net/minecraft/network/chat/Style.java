// Stand-in for the game; see README.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

/** How text looks: its colour and font. */
public final class Style {
    public static final Style EMPTY = new Style(null, null);

    /**
     * Colour and font only; the game's style also has bold, italic.
     */
    private final TextColor color;
    private final ResourceLocation font;

    private Style(TextColor color, ResourceLocation font) {
        this.color = color;
        this.font = font;
    }

    public Style withColor(TextColor color) {
        return new Style(color, font);
    }

    public Style withFont(ResourceLocation font) {
        return new Style(color, font);
    }

    public TextColor getColor() {
        return color;
    }

    public ResourceLocation getFont() {
        return font;
    }
}
