// Stand-in for the game; see README.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;

/** An animal. */
public abstract class Animal extends Mob {
    /**
     * Takes only the level here; the game's constructor also takes the entity type.
     */
    protected Animal(Level level) {
        super(level);
    }

    /** A player tames it, unless a listener of the tame event cancels that. */
    public boolean tame(Player tamer) {
        return !NeoForge.EVENT_BUS.post(new AnimalTameEvent(this, tamer)).isCanceled();
    }
}
