// Stand-in for the game; see README.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Events about a living entity using an item, such as eating. */
public abstract class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    /** A copy of the stack as it was when use began. */
    public ItemStack getItem() {
        return item;
    }

    /** Posted when the entity finishes using the item. */
    public static class Finish extends LivingEntityUseItemEvent {
        /**
         * Unlike NeoForge's Finish, this carries no settable result stack.
         */
        public Finish(LivingEntity entity, ItemStack item) {
            super(entity, item);
        }
    }
}
