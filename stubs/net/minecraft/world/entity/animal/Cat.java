// Stand-in for the game; see README.
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

/** A tameable cat. */
public class Cat extends Animal {
    /**
     * Takes only the level here; the game's cat is tamable and also takes the entity type.
     */
    public Cat(Level level) {
        super(level);
    }
}
