// Stand-in for the game; see README.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingSwapItemsEvent;

/** A player as the server knows it. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /** What the swap-hands key does: unless cancelled, each hand takes the stack the event ends with. */
    public void swapHands() {
        LivingSwapItemsEvent.Hands event = NeoForge.EVENT_BUS.post(new LivingSwapItemsEvent.Hands(this));
        if (event.isCanceled()) return;
        setItemInHand(InteractionHand.MAIN_HAND, event.getItemSwappedToMainHand());
        setItemInHand(InteractionHand.OFF_HAND, event.getItemSwappedToOffHand());
    }
}
