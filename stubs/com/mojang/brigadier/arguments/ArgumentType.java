// Stand-in for the game; see README.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one word of a command into a value. */
public interface ArgumentType<T> {
    /**
     * Takes a whole word as a String, unlike Brigadier, which reads from a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;
}
