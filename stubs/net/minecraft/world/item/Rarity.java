// Stand-in for the game; see README.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

/** How rare an item is, shown in the colour of its name. Mods add constants through enum extension. */
public enum Rarity {
    /**
     * RGB colours here; the game uses named formatting colours.
     */
    COMMON(0, "common", 0xFFFFFF),
    UNCOMMON(1, "uncommon", 0xFFFF55),
    RARE(2, "rare", 0x55FFFF),
    EPIC(3, "epic", 0xFF55FF);

    private final int id;
    private final String name;
    private final UnaryOperator<Style> styleModifier;

    Rarity(int id, String name, int color) {
        this(id, name, style -> style.withColor(TextColor.fromRgb(color)));
    }

    Rarity(int id, String name, UnaryOperator<Style> styleModifier) {
        this.id = id;
        this.name = name;
        this.styleModifier = styleModifier;
    }

    public int id() {
        return id;
    }

    public String getSerializedName() {
        return name;
    }

    public UnaryOperator<Style> getStyleModifier() {
        return styleModifier;
    }
}
