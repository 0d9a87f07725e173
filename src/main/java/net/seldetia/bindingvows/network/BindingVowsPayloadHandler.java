package net.seldetia.bindingvows.network;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.seldetia.bindingvows.client.BindingVowsClient;

/**
 * Client-side handlers for {@link BindingVowsNetwork} payloads.
 */
public final class BindingVowsPayloadHandler {

    private BindingVowsPayloadHandler() {}

    /** Plays the totem pop for the stack sent by the server. */
    public static void handleBindingVowTotemPop(BindingVowTotemPopPayload payload, IPayloadContext context) {
        // Read the stack before queuing, so the lambda holds only the stack and not the payload.
        ItemStack stack = payload.stack();
        // Run on the main thread to avoid touching particle/Level state
        // from the network IO thread.
        context.enqueueWork(() -> BindingVowsClient.playTotemPop(stack));
    }
}
