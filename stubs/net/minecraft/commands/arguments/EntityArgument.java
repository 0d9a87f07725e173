// Stand-in for the game; see README.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** A player named in a command; the name is looked up on the server when the command runs. */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument player() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        // Matches plain names in the overworld only; the game also resolves selectors such as @p.
        for (ServerPlayer player : context.getSource().getServer().overworld().players()) {
            if (player.getGameProfile().getName().equalsIgnoreCase(wanted)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }
}
