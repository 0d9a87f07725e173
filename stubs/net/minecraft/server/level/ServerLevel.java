// Stand-in for the game; see README.
package net.minecraft.server.level;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The server's level. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Random random = new Random();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    /** Sent to the players in the level but the one excepted; the single-player client hears it. */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer player : players()) {
            // Position, source, volume and pitch are ignored here; the game plays the sound at the
            // given position.
            if (player != except) Minecraft.getInstance().getSoundManager().play(sound);
        }
    }

    /** Sent to each player's client, which makes count particles spread around the point; answers how many players. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist,
            double yDist, double zDist, double speed) {
        List<ServerPlayer> players = players();
        for (ServerPlayer player : players) {
            for (int i = 0; i < count; i++) {
                Minecraft.getInstance().particleEngine.createParticle(type, x + random.nextGaussian() * xDist,
                        y + random.nextGaussian() * yDist, z + random.nextGaussian() * zDist, random.nextGaussian() * speed,
                        random.nextGaussian() * speed, random.nextGaussian() * speed);
            }
        }
        return players.size();
    }
}
