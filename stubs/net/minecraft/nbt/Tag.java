// Stand-in for the game; see README.
package net.minecraft.nbt;

/** A value kept in a compound tag, known by its type id. */
public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_LONG = 4;
    byte TAG_COMPOUND = 10;

    byte getId();
}
