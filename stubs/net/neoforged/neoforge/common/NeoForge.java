// Stand-in for the game; see README.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

/** The game bus; it stays shut until the loader has constructed every mod. */
public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().startShutdown().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is a mod bus event and cannot be used on the game bus");
        }
    }).build();

    private NeoForge() {}
}
