package net.seldetia.bindingvows;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts the game with the mod as the README's start command does, once per test JVM, and opens a
 * fresh world for each test.
 */
final class Game {
    static MinecraftServer server;

    private Game() {}

    /** The first call loads the mod, then the given extra mods; every call gives a new world. */
    static MinecraftServer open(String... extraMods) throws Exception {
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
        return server.overworld().players().get(0);
    }

    /** Runs a console command and gives its replies. */
    static List<String> run(String command) {
        List<String> replies = new ArrayList<>();
        server.getCommands().performPrefixedCommand(
            new CommandSourceStack(server, reply -> replies.add(reply.getString())), command);
        return replies;
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(BindingVows.MODID, path);
    }
}
