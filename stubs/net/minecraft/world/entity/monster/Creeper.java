// Stand-in for the game; see README.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** A creeper. */
public class Creeper extends Mob {
    public Creeper(Level level) {
        // Takes only the level here; the game's constructor also takes the entity type.
        super(level);
    }
}
