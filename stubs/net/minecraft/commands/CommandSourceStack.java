// Stand-in for the game; see README.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/** Who runs a command, with what permission level, and where its replies go. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final Consumer<Component> output;
    private final int permissionLevel;

    /** A source at the console's level, 4. */
    public CommandSourceStack(MinecraftServer server, Consumer<Component> output) {
        this(server, output, 4);
    }

    private CommandSourceStack(MinecraftServer server, Consumer<Component> output, int permissionLevel) {
        this.server = server;
        this.output = output;
        this.permissionLevel = permissionLevel;
    }

    /** The same source at another level; 0 is a player who is no operator. */
    public CommandSourceStack withPermission(int permissionLevel) {
        return new CommandSourceStack(server, output, permissionLevel);
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored here; when it is true, the game also relays the message to
        // operators.
        output.accept(message.get());
    }

    public void sendFailure(Component message) {
        output.accept(message);
    }
}
