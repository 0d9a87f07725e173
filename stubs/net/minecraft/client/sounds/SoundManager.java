// Stand-in for the game; see README.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;

/** Plays sounds; here it keeps the ones played until stopped. */
public class SoundManager {
    private final List<SoundEvent> playing = new ArrayList<>();

    /**
     * Takes a SoundEvent, whereas the game's play takes a SoundInstance.
     */
    public void play(SoundEvent sound) {
        playing.add(sound);
    }

    public void stop() {
        playing.clear();
    }

    public List<SoundEvent> getPlaying() {
        return playing;
    }
}
