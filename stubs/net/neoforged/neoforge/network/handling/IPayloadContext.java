// Stand-in for the game; see README.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

/** What a payload handler is given along with the payload. */
@FunctionalInterface
public interface IPayloadContext {
    /** Runs the work on the receiving side's main thread. */
    CompletableFuture<Void> enqueueWork(Runnable task);
}
