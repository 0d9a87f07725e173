// Stand-in for the game; see README.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Sends payloads to players. In the single-player game the player's client is in this process. */
public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload);
        for (CustomPacketPayload more : payloads) {
            deliver(more);
        }
    }

    // Written and read back with the registered codec, as the connection does, then handed to the client handler.
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload) {
        PayloadRegistrar.Registration<T> registration =
                (PayloadRegistrar.Registration<T>) PayloadRegistrar.PLAY_TO_CLIENT.get(payload.type().id());
        if (registration == null) throw new UnsupportedOperationException("Unknown payload " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        // Runs work immediately on this thread; NeoForge queues it on the receiver's main thread.
        registration.handler().handle(registration.codec().decode(buffer), task -> {
            task.run();
            return CompletableFuture.completedFuture(null);
        });
    }
}
