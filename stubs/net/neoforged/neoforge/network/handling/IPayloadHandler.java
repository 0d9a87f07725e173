// Stand-in for the game; see README.
package net.neoforged.neoforge.network.handling;

/** Handles a received payload. */
@FunctionalInterface
public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
