// Stand-in for the game; see README.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/** Who runs a command, and where its replies go. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final Consumer<Component> output;

    public CommandSourceStack(MinecraftServer server, Consumer<Component> output) {
        this.server = server;
        this.output = output;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        output.accept(message.get());
    }

    public void sendFailure(Component message) {
        output.accept(message);
    }
}
