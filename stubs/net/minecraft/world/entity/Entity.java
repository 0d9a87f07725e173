// Stand-in for the game; see README.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

/** Anything in a level: where it is, its persistent data, its age in ticks. */
public abstract class Entity {
    public int tickCount;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private boolean removed;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double distanceTo(Entity other) {
        // Double here; the game computes and returns a float, so results can differ slightly.
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    /** Data that mods keep on the entity and that is saved with it. */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void kill() {
        discard();
    }
}
