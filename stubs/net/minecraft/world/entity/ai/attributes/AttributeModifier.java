// Stand-in for the game; see README.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** A change to an attribute, known by its id. */
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
    /** How the amount is applied, in this order. */
    public enum Operation {
        ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
    }
}
