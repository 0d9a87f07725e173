// Stand-in for the game; see README.
package com.mojang.brigadier.exceptions;

/** A command that could not be parsed or run; its message is shown to whoever typed it. */
public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message, unlike Brigadier's, which takes an exception type and a Message.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
