/*
 * Checks what loading the mod leaves behind once a world is open, for both the server and the
 * client. Each test opens a fresh world through Game.open with no extra mods. The tests read the
 * registries, the payload registrar, the command tree, the resource manager and a rendered
 * creative screen. Together they cover the totem's cursed styling and stack size, the creative
 * tab's contents, and the logo drawn only while that tab is selected.
 */
package net.seldetia.bindingvows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.seldetia.bindingvows.registry.ModCreativeTabs;
import net.seldetia.bindingvows.registry.ModItems;
import net.seldetia.bindingvows.registry.ModParticleTypes;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the mod registers when the game loads it, and what the client shows of it. */
class ModStartTest {
    @BeforeEach
    void open() throws Exception {
        Game.open();
    }

    @Test
    void loadingRegistersTheModsPartsAndOpensTheWorldWithDev() {
        assertNotNull(BuiltInRegistries.ITEM.get(Game.id("binding_vow_totem")));
        assertNotNull(BuiltInRegistries.ITEM.get(Game.id("mod_vows_icon")));
        assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(Game.id("binding_vow_totem")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(Game.id("bindingvows")));
        // The pop payload is registered for the play-to-client direction, the one the server uses
        // to have the client show a totem pop.
        assertTrue(PayloadRegistrar.PLAY_TO_CLIENT.containsKey(Game.id("binding_vow_totem_pop")));
        assertNotNull(Game.server.getCommands().getDispatcher().findNode(List.of("bindingvows", "vows")));
        // This succeeds only when a client-side provider is registered for the mod's particle
        // type, not just the type itself.
        assertNotNull(Minecraft.getInstance().particleEngine.createParticle(
            ModParticleTypes.BINDING_VOW_TOTEM.get(), 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D));
        // The player in every opened world is named Dev, and the command tests address it by that
        // name.
        assertEquals("Dev", Game.dev().getGameProfile().getName());
    }

    @Test
    void theTotemIsCursedPinkInTheCursedFontAndStacksToOne() {
        ItemStack totem = Game.totem();
        // The cursed rarity is an enum constant added when the game loads, so the test looks it up
        // by name with valueOf.
        assertSame(Rarity.valueOf("BINDINGVOWS_CURSED"), totem.getRarity());
        Component name = totem.getStyledHoverName();
        assertEquals("Binding Vow Totem", name.getString());
        // The hover name carries both the 0xFF69B4 color and the mod's cursed font, and the font's
        // definition file must exist as a resource.
        assertEquals(0xFF69B4, name.getStyle().getColor().getValue());
        assertEquals(Game.id("cursed"), name.getStyle().getFont());
        assertNotNull(ResourceManager.getResource(Game.id("font/cursed.json")));
        assertEquals(1, totem.getMaxStackSize());
    }

    @Test
    void theCreativeTabIsTitledBindingVowsAndHoldsOnlyTheTotem() {
        CreativeModeTab tab = ModCreativeTabs.BINDING_VOWS_TAB.get();
        // The tab is selected in a creative screen before its display items are read. Exactly one
        // item is expected there, the totem, which is also the tab's icon.
        new CreativeModeInventoryScreen().selectTab(tab);
        assertEquals("Binding Vows", tab.getDisplayName().getString());
        assertSame(ModItems.BINDING_VOW_TOTEM.get(), tab.getIconItem().getItem());
        assertEquals(1, tab.getDisplayItems().size());
        assertSame(ModItems.BINDING_VOW_TOTEM.get(), tab.getDisplayItems().get(0).getItem());
    }

    @Test
    void theTabLogoIsDrawnAboveTheInventoryOnlyOnTheModsTab() {
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen();
        Minecraft.getInstance().setScreen(screen);
        screen.selectTab(ModCreativeTabs.BINDING_VOWS_TAB.get());
        // Rendering the screen collects every blit drawn. With the mod's tab selected there is
        // exactly one, the logo texture.
        List<GuiGraphics.Blit> drawn = Minecraft.getInstance().renderScreen().getBlits();
        assertEquals(1, drawn.size());
        GuiGraphics.Blit logo = drawn.get(0);
        assertEquals(Game.id("textures/gui/bindingvows_tab_title.png"), logo.texture());
        assertNotNull(ResourceManager.getResource(logo.texture()));
        // The logo sits 8 pixels right of the inventory's left edge and 1 pixel above its top. Its
        // width may vary by a pixel, but its height must be 20.
        assertEquals(screen.getGuiLeft() + 8, logo.x(), 0.01F);
        assertEquals(screen.getGuiTop() - 1, logo.y(), 0.01F);
        assertEquals(60.0F, logo.width(), 1.0F);
        assertEquals(20.0F, logo.height(), 0.01F);
        // A freshly built tab with no settings represents any other tab. With it selected, the
        // render draws nothing.
        screen.selectTab(CreativeModeTab.builder().build());
        assertTrue(Minecraft.getInstance().renderScreen().getBlits().isEmpty());
    }
}
