/*
 * Registers the mod's one custom payload so the server can send totem-pop messages that
 * BindingVowsPayloadHandler handles on the client.
 */
package net.seldetia.bindingvows.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Single point of registration for BindingVows custom payloads.
 */
public final class BindingVowsNetwork {

    private BindingVowsNetwork() {}

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Protocol version "1".
        PayloadRegistrar registrar = event.registrar("1");

        // playToClient registers the payload for the server-to-client direction only.
        registrar.playToClient(
            BindingVowTotemPopPayload.TYPE,
            BindingVowTotemPopPayload.STREAM_CODEC,
            BindingVowsPayloadHandler::handleBindingVowTotemPop);
    }
}
