package net.seldetia.bindingvows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.TotemParticle;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.seldetia.bindingvows.registry.ModItems;

/**
 * Starts the game with the mod as the README's start command does, once per test JVM, and opens a
 * fresh world for each test.
 */
final class Game {
    static MinecraftServer server;

    private Game() {}

    /** The first call loads the mod, then the given extra mods; every call gives a new world. */
    static MinecraftServer open(String... extraMods) throws Exception {
        // The game starts only once per JVM, so extra mods given after the first call are ignored;
        // a class needing one must be the first to open the game.
        if (server == null) {
            List<String> mods = new ArrayList<>(List.of(BindingVows.class.getName()));
            mods.addAll(List.of(extraMods));
            server = Main.start(mods.toArray(String[]::new));
        } else {
            server = Main.openWorld();
        }
        return server;
    }

    static ServerPlayer dev() {
        // Takes the first overworld player, who is Dev in the world the start command opens; an
        // empty player list throws.
        return server.overworld().players().get(0);
    }

    /** Runs a console command and gives its replies. */
    static List<String> run(String command) {
        // Level 4 is full operator permission, as the server console has.
        return run(command, 4);
    }

    /** Runs a command from a source at this permission level (0: no operator) and gives its replies. */
    static List<String> run(String command, int permissionLevel) {
        List<String> replies = new ArrayList<>();
        server.getCommands().performPrefixedCommand(
            new CommandSourceStack(server, reply -> replies.add(reply.getString())).withPermission(permissionLevel), command);
        return replies;
    }

    static ItemStack totem() {
        return new ItemStack(ModItems.BINDING_VOW_TOTEM.get());
    }

    static void hold(ItemStack mainHand, ItemStack offHand) {
        dev().setItemInHand(InteractionHand.MAIN_HAND, mainHand);
        dev().setItemInHand(InteractionHand.OFF_HAND, offHand);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    /** How many totems Dev's statistics count as used. */
    static int totemsUsed() {
        return dev().getStats().getValue(Stats.ITEM_USED.get(ModItems.BINDING_VOW_TOTEM.get()));
    }

    /** The client showed a totem pop: the totem risen on screen, its sound, and this many totem particles. */
    static void assertPopped(int particles) {
        Minecraft client = Minecraft.getInstance();
        // The client state is read directly, so the pop must already have reached the client; only
        // the totem sound may be playing.
        assertTrue(client.gameRenderer.getItemActivationItem().is(ModItems.BINDING_VOW_TOTEM.get()));
        assertEquals(List.of(SoundEvents.TOTEM_USE), client.getSoundManager().getPlaying());
        assertEquals(particles, client.particleEngine.getParticles().size());
        assertTrue(client.particleEngine.getParticles().stream().allMatch(TotemParticle.class::isInstance));
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(BindingVows.MODID, path);
    }
}
