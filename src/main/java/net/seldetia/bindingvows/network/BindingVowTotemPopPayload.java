/*
 * Carries one ItemStack from server to client so the client can play the totem pop; TYPE names the
 * channel, and BindingVowsNetwork registers this record with BindingVowsPayloadHandler as its
 * receiver.
 */
package net.seldetia.bindingvows.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * S2C payload asking the client to play the totem pop effect for the
 * carried ItemStack.
 */
public record BindingVowTotemPopPayload(ItemStack stack) implements CustomPacketPayload {

    public static final Type<BindingVowTotemPopPayload> TYPE =
        new Type<>(ResourceLocation.fromNamespaceAndPath("bindingvows", "binding_vow_totem_pop"));

    /**
     * Encodes the single stack field with ItemStack.STREAM_CODEC, which needs the registry-aware
     * buffer, and decodes by passing the read stack to the record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BindingVowTotemPopPayload> STREAM_CODEC =
        StreamCodec.composite(
            ItemStack.STREAM_CODEC, BindingVowTotemPopPayload::stack,
            BindingVowTotemPopPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
