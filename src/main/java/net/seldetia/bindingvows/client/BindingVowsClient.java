package net.seldetia.bindingvows.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.seldetia.bindingvows.registry.ModParticleTypes;

/**
 * Client-side effects of the binding vow totem.
 */
public final class BindingVowsClient {

    /** As many particles as the vanilla totem pop starts. */
    private static final int POP_PARTICLE_LIFETIME = 30;

    private BindingVowsClient() {}

    /**
     * Plays the totem pop for the local player as vanilla does for the totem of undying: the item
     * rises across the screen, and the mod's totem particles burst around the player.
     */
    public static void playTotemPop(ItemStack stack) {
        Minecraft minecraft = Minecraft.getInstance();
        // The emitter tracks the local player, so the burst moves with them for its whole lifetime
        // instead of staying where the pop began.
        minecraft.particleEngine.createTrackingEmitter(
            minecraft.player, ModParticleTypes.BINDING_VOW_TOTEM.get(), POP_PARTICLE_LIFETIME);
        minecraft.gameRenderer.displayItemActivation(stack);
    }
}
