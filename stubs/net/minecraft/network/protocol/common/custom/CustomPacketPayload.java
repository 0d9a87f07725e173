// Stand-in for the game; see README.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

/** A mod's own packet. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    /** The id that matches a payload to its codec and handler on both sides. */
    record Type<T extends CustomPacketPayload>(ResourceLocation id) {}
}
