package game.assets;

import font.Assets;

/**
 * Single instance that loads images listed in the data file and hands each entry to the image
 * assets.
 */
public class GraphicsManager extends AssetLoader {

    private static final GraphicsManager instance = new GraphicsManager();

    private GraphicsManager() {
        basePath = "/assets/pics/";
        dataPath = "/assets/pics/GraphicsData.txt";
    }

    public static void load() {
        instance.loadData();
    }

    @Override
    protected void loadEntry() {
        Assets.load(name, path);
    }
}
