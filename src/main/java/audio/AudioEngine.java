/*
 * Opens sound resources as clips and keeps them in a shared registry by name. load must run before
 * a sound is fetched, and play rewinds so that each call starts the sound over.
 */
package audio;

import log.ConsoleLogger;
import log.ScreenRegistry;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * One loaded sound, held open as a clip, and the static store of them.
 */
public class AudioEngine {

    public static final ScreenRegistry<AudioEngine> sounds = new ScreenRegistry<>();

    final Clip clip;

    private AudioEngine(Clip clip) {
        this.clip = clip;
    }

    /**
     * Opens one sound resource as a clip and stores it under the name.
     */
    public static void load(String name, String path) {
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(AudioEngine.class.getResource(path)));
            // The clip is registered only after it opened, so a failed load leaves the name absent
            // and a later lookup of it throws.
            sounds.register(name, new AudioEngine(clip));
        } catch (Exception e) {
            ConsoleLogger.instance.logException(e);
        }
    }

    /**
     * Plays the sound again from its start.
     */
    public void play() {
        // Without the rewind, a clip that has played to its end would resume from there.
        clip.setFramePosition(0);
        clip.start();
    }
}
