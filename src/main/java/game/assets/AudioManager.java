package game.assets;

import audio.AudioEngine;

/**
 * Single instance that loads audio listed in the data file and hands each entry to the audio
 * engine.
 */
public class AudioManager extends AssetLoader {

    private static final AudioManager instance = new AudioManager();

    private AudioManager() {
        basePath = "/assets/audio/";
        dataPath = "/assets/audio/AudioData.txt";
    }

    public static void load() {
        instance.loadData();
    }

    @Override
    protected void loadEntry() {
        AudioEngine.load(name, path);
    }
}
