// Stand-in for the game; see README.
package net.minecraft.world;

/** A hand that holds an item. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
