// Stand-in for the game; see README.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** The integrated server: one level, its commands and the tasks handed to it. */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public ServerLevel overworld() {
        return overworld;
    }

    public Commands getCommands() {
        return commands;
    }

    /** The console: an operator whose replies are printed. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, message -> System.out.println(message.getString()));
    }

    /** Handed-over work runs at the start of the next tick, as the server does with work given to it mid-tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One tick: the tasks handed over run, the level's clocks advance, then each player ticks. */
    public void tickServer() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
        overworld.tickTime();
        for (ServerPlayer player : overworld.players()) {
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
    }
}
