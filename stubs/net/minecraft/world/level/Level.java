// Stand-in for the game; see README.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/** A world: its clocks, its entities, and whether it is the client's copy. */
public class Level {
    private final boolean clientSide;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public void tickTime() {
        gameTime++;
        // Always both here; the game stops day time when the daylight cycle is off.
        dayTime++;
    }

    /** Adds an entity unless a listener of its join event cancels it. */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.add(entity);
        return true;
    }

    /** The entities still in the level. */
    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return entities;
    }
}
