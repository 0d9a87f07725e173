// Stand-in for the game; see README.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

/** Chat text, literal or a translation key, with a style. */
public final class Component {
    private final String text;
    private final boolean translatable;
    private final Style style;

    private Component(String text, boolean translatable, Style style) {
        this.text = text;
        this.translatable = translatable;
        this.style = style;
    }

    public static Component literal(String text) {
        return new Component(text, false, Style.EMPTY);
    }

    public static Component translatable(String key) {
        return new Component(key, true, Style.EMPTY);
    }

    public String getString() {
        return translatable ? Language.getOrDefault(text) : text;
    }

    public Style getStyle() {
        return style;
    }

    /**
     * A copy; the game's alters and returns itself.
     */
    public Component withStyle(UnaryOperator<Style> modifier) {
        return new Component(text, translatable, modifier.apply(style));
    }

    /**
     * The shown text, unlike the game's debug form.
     */
    @Override
    public String toString() {
        return getString();
    }
}
