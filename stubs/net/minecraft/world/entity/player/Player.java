// Stand-in for the game; see README.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;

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
        // Counts for every player here; in the game only a server player keeps stats.
        stats.increment(this, stat, 1);
    }

    /** Tosses the stack: it lands in the level unless a listener cancels the toss or discards the item. */
    public ItemEntity drop(ItemStack stack) {
        ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.5D, getZ(), stack);
        if (NeoForge.EVENT_BUS.post(new ItemTossEvent(item, this)).isCanceled() || item.isRemoved()) return null;
        level().addFreshEntity(item);
        return item;
    }

    public StatsCounter getStats() {
        return stats;
    }
}
