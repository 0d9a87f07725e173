// Stand-in for the game; see README.
package net.neoforged.fml.event;

/** Marks events that go on a mod's own bus, never on the game bus. */
public interface IModBusEvent {}
