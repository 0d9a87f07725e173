// Stand-in for the game; see README.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A player: an account and its statistics. */
public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final StatsCounter stats = new StatsCounter();

    protected Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public void awardStat(Stat<?> stat) {
        stats.increment(this, stat, 1);
    }

    public StatsCounter getStats() {
        return stats;
    }
}
