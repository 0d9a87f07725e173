// Stand-in for the game; see README.
package net.minecraft.sounds;

/** The volume slider a sound plays under. */
public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
