// Stand-in for the game; see README.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/** A count of one item. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    /** Sends the item's id and the count. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buffer) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(buffer.readUtf()));
            return new ItemStack(item, buffer.readVarInt());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, ItemStack stack) {
            // This stub sends an empty stack as air with a count of zero; the game's codec sends
            // the numeric registry id with the components and rejects empty stacks.
            buffer.writeUtf(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            buffer.writeVarInt(stack.getCount());
        }
    };

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public int getMaxStackSize() {
        return getItem().getDefaultMaxStackSize();
    }

    public Rarity getRarity() {
        return getItem().getRarity();
    }

    public Component getHoverName() {
        return Component.translatable(getItem().getDescriptionId());
    }

    /** The name as tooltips show it, styled by the rarity. */
    public Component getStyledHoverName() {
        return getHoverName().withStyle(getRarity().getStyleModifier());
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
