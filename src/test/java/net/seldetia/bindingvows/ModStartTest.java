package net.seldetia.bindingvows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.seldetia.bindingvows.registry.ModParticleTypes;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J1 to J4: what the mod registers when the game loads it, and what the client shows of it. */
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
        assertTrue(PayloadRegistrar.PLAY_TO_CLIENT.containsKey(Game.id("binding_vow_totem_pop")));
        assertNotNull(Game.server.getCommands().getDispatcher().findNode(List.of("bindingvows", "vows")));
        assertNotNull(Minecraft.getInstance().particleEngine.createParticle(
            ModParticleTypes.BINDING_VOW_TOTEM.get(), 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D));
        assertEquals("Dev", Game.dev().getGameProfile().getName());
    }
}
