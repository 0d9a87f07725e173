// Stand-in for the game; see README.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The game's items that mods use. */
public final class Items {
    /**
     * Only these four items exist in this stub; the game's class holds every vanilla item.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item CLOCK = register("clock", new Item.Properties());
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item.Properties().rarity(Rarity.RARE));
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item.Properties().rarity(Rarity.EPIC));

    private Items() {}

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
