// Stand-in for the game; see README.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

/** A player as the server knows it. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }
}
