// Stand-in for the game; see README.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** An animal. */
public abstract class Animal extends Mob {
    protected Animal(Level level) {
        super(level);
    }
}
