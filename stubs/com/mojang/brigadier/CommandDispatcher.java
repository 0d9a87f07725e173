// Stand-in for the game; see README.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Holds the registered command trees and runs a typed line through them, a word a node. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder it was given, where Brigadier returns the built node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /** The node reached by following these literal words from the root, or null. */
    public ArgumentBuilder<S, ?> findNode(Collection<String> path) {
        ArgumentBuilder<S, ?> node = root;
        for (String word : path) {
            node = node.getArguments().stream()
                    .filter(child -> child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word))
                    .findFirst().orElse(null);
            if (node == null) return null;
        }
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // The line is split at spaces, so no argument spans more than one word, unlike Brigadier,
        // which reads quoted and greedy string arguments.
        for (String word : input.strip().split(" +")) {
            node = child(node, word, arguments, source);
        }
        if (node == root || node.getCommand() == null) throw unknown();
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    // Literals are tried first, so a word that names a subcommand is never read as an argument. A node
    // the source may not use is unknown to it.
    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word, Map<String, Object> arguments, S source)
            throws CommandSyntaxException {
        // The first child that parses wins, with no backtracking, unlike Brigadier, which tries
        // each matching branch and keeps the best parse.
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child instanceof LiteralArgumentBuilder && child.canUse(source) && child.parse(word, arguments)) return child;
        }
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!(child instanceof LiteralArgumentBuilder) && child.canUse(source) && child.parse(word, arguments)) return child;
        }
        throw unknown();
    }

    private static CommandSyntaxException unknown() {
        return new CommandSyntaxException("Unknown or incomplete command");
    }
}
