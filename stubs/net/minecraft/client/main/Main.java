// Stand-in for the game; see README.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;

/**
 * Plays a single-player game with the mods whose {@code @Mod} classes are given as arguments: loads
 * them, opens a world with the player Dev, then runs each line of standard input as a console command
 * until the input ends.
 */
public final class Main {
    private static final Logger LOGGER = LogUtils.getLogger();

    private Main() {}

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args);
        CommandSourceStack console = server.createCommandSourceStack();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(console, line.strip());
        }
    }

    /** Starts the client, loads the mods as FML does, then opens a world. */
    public static MinecraftServer start(String... modClasses) throws Exception {
        Minecraft minecraft = new Minecraft();
        ModLoader.loadMods(Dist.CLIENT, modClasses);
        Language.load(ModList.get().getMods());
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            ModLoader.postEvent(new RegisterEvent(registry));
        }
        ModLoader.postEvent(new RegisterPayloadHandlersEvent());
        ModLoader.postEvent(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        NeoForge.EVENT_BUS.start();
        return openWorld();
    }

    /** A new integrated server whose level holds Dev, who is also the client's player. */
    public static MinecraftServer openWorld() {
        MinecraftServer server = new MinecraftServer();
        GameProfile dev = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        server.overworld().addFreshEntity(new ServerPlayer(server.overworld(), dev));
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(new Level(true), dev);
        minecraft.particleEngine.clearParticles();
        minecraft.getSoundManager().stop();
        LOGGER.info("Dev joined the game");
        return server;
    }
}
