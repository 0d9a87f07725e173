package net.seldetia.bindingvows.client;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.seldetia.bindingvows.BindingVows;

/**
 * Hook for adding player render layers; currently adds none. Adding layers is a mod-bus event of the
 * client alone, so the subscriber names that bus and dist.
 */
@EventBusSubscriber(modid = BindingVows.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientRenderSetup {

    private ClientRenderSetup() {}

    /**
     * Fires once per player skin model, so a layer added here must be added to each renderer.
     */
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerSkin.Model skin : event.getSkins()) {
            PlayerRenderer playerRenderer = event.getSkin(skin);
        }
    }
}
