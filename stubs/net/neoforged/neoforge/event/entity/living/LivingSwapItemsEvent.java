// Stand-in for the game; see README.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

/** Events about a living entity moving items between its slots. */
public abstract class LivingSwapItemsEvent extends LivingEvent {
    protected LivingSwapItemsEvent(LivingEntity entity) {
        super(entity);
    }

    /** Posted when the hands swap; unless cancelled, the hands then take the stacks set here. */
    public static class Hands extends LivingSwapItemsEvent implements ICancellableEvent {
        private ItemStack toMainHand;
        private ItemStack toOffHand;

        public Hands(LivingEntity entity) {
            super(entity);
            this.toMainHand = entity.getOffhandItem();
            this.toOffHand = entity.getMainHandItem();
        }

        public ItemStack getItemSwappedToMainHand() {
            return toMainHand;
        }

        public ItemStack getItemSwappedToOffHand() {
            return toOffHand;
        }

        public void setItemSwappedToMainHand(ItemStack item) {
            this.toMainHand = item;
        }

        public void setItemSwappedToOffHand(ItemStack item) {
            this.toOffHand = item;
        }
    }
}
