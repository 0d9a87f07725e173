// Stand-in for the game; see README.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

/** Draws the world; here it keeps the item shown by the last item activation, as a totem pop shows it. */
public class GameRenderer {
    private ItemStack itemActivationItem = ItemStack.EMPTY;

    public void displayItemActivation(ItemStack stack) {
        // Only stores the stack here; the game also starts the pop-up animation.
        itemActivationItem = stack;
    }

    public ItemStack getItemActivationItem() {
        return itemActivationItem;
    }
}
