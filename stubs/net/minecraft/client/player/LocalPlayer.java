// Stand-in for the game; see README.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The player as the client sees it. */
public class LocalPlayer extends Player {
    public LocalPlayer(Level level, GameProfile gameProfile) {
        super(level, gameProfile);
    }
}
