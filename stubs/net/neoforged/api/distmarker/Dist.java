// Stand-in for the game; see README.
package net.neoforged.api.distmarker;

/** Which side the game runs as. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
