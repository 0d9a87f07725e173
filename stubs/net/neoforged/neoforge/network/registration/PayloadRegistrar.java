// Stand-in for the game; see README.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Registers a mod's payloads: the codec and the handler of each, by the payload's id. */
public class PayloadRegistrar {
    /** Every payload the server may send to clients. */
    public static final Map<ResourceLocation, Registration<?>> PLAY_TO_CLIENT = new HashMap<>();

    /** The version is not negotiated: client and server are the same program. */
    public PayloadRegistrar(String version) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        PLAY_TO_CLIENT.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    /** How one payload is written, read and handled. */
    public record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
