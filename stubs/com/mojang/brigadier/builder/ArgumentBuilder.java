// Stand-in for the game; see README.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A node of a command tree: its children, its command, and how it takes one word of input. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> argument) {
        // Children with the same name are kept side by side here, whereas Brigadier merges them
        // into one node.
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /** Only a source that passes the requirement reaches this node and those below it. */
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return arguments;
    }

    public Command<S> getCommand() {
        return command;
    }

    protected abstract T getThis();

    /** Takes the word into the parsed arguments, or answers false when this node does not match it. */
    public abstract boolean parse(String word, Map<String, Object> parsed) throws CommandSyntaxException;
}
