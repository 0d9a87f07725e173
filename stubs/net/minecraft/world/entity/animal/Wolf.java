// Stand-in for the game; see README.
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

/** A tameable wolf. */
public class Wolf extends Animal {
    /**
     * Takes only the level here; the game's wolf is tamable and also takes the entity type.
     */
    public Wolf(Level level) {
        super(level);
    }
}
