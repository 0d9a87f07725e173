package net.seldetia.bindingvows.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Field;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.seldetia.bindingvows.BindingVows;
import net.seldetia.bindingvows.registry.ModCreativeTabs;

/**
 * Draws a custom logo image in the Creative Mode inventory when the "Binding Vows" tab is active.
 * <p>
 * The logo is drawn near the top-left of the GUI, scaled down to fit.
 */
@EventBusSubscriber(modid = BindingVows.MODID, value = Dist.CLIENT)
public final class CreativeTabTitleLogoOverlay {
    private static final ResourceLocation LOGO =
            ResourceLocation.fromNamespaceAndPath(BindingVows.MODID, "textures/gui/bindingvows_tab_title.png");

    // Source texture dimensions. We keep this aspect ratio.
    private static final int LOGO_W = 1024;
    private static final int LOGO_H = 344;

    /**
     * Looked up once and then reused; get(null) reads it as a static field.
     */
    private static Field SELECTED_TAB_FIELD;

    private CreativeTabTitleLogoOverlay() {}

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof CreativeModeInventoryScreen creativeScreen)) return;

        CreativeModeTab selected = getSelectedTabReflect();
        if (selected == null) return;

        // Identity check against the registered tab instance.
        if (selected != ModCreativeTabs.BINDING_VOWS_TAB.get()) return;

        GuiGraphics gg = event.getGuiGraphics();

        int left = creativeScreen.getGuiLeft();
        int top = creativeScreen.getGuiTop();
        int guiW = creativeScreen.getXSize();

        // Just above the top edge of the GUI.
        int y = top - 1;
        int maxH = 20; // pixels in GUI coords
        int maxW = guiW - 16;

        // Capped at 1 so the logo is never enlarged. With a 195-wide GUI, maxW is 179, giving
        // 179/1024 ≈ 0.175 and 20/344 ≈ 0.058, so s ≈ 0.058 and the logo draws about 60×20.
        float s = Math.min(1.0f, Math.min((float) maxW / LOGO_W, (float) maxH / LOGO_H));
        int drawW = Math.round(LOGO_W * s);
        int drawH = Math.round(LOGO_H * s);

        // Place at the top-left of the GUI.
        int x = left + 8;

        // Blending lets transparent logo pixels show the GUI beneath. It is switched off
        // afterwards to restore state.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Push and pop keep this translate and scale out of later drawing.
        gg.pose().pushPose();
        gg.pose().translate(x, y, 0);
        gg.pose().scale(s, s, 1.0f);
        // Blit the full texture; the pose scale shrinks it to fit.
        gg.blit(LOGO, 0, 0, 0.0f, 0.0f, LOGO_W, LOGO_H, LOGO_W, LOGO_H);
        gg.pose().popPose();
        RenderSystem.disableBlend();
    }

    private static CreativeModeTab getSelectedTabReflect() {
        try {
            if (SELECTED_TAB_FIELD == null) {
                SELECTED_TAB_FIELD = CreativeModeInventoryScreen.class.getDeclaredField("selectedTab");
                SELECTED_TAB_FIELD.setAccessible(true);
            }
            Object v = SELECTED_TAB_FIELD.get(null);
            return (v instanceof CreativeModeTab tab) ? tab : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
