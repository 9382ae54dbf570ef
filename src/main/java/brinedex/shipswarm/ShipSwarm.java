package brinedex.shipswarm;

import app.entity.Controller;
import app.entity.Player;
import game.assets.AudioManager;
import game.assets.GraphicsManager;
import font.Assets;
import font.Canvas;
import game.Game;
import input.KeyInputListener;
import input.MouseInputListener;
import input.Renderer;
import game.ui.ScreenManager;
import view.GameKeyHandler;
import view.GameView;
import view.MenuKeyHandler;

/**
 * The class with the main method. Runs the whole thing.
 */
public class ShipSwarm {

    private static volatile ScreenManager display;
    private static volatile Game engine;

	/**
	 * The order matters. start needs the Game and display built in setup, and release frees them
	 * last.
	 */
	public static void main(String[] args) {
        setup();
        start();
        release();
	}

    /**
     * Load images
     * Initialize various display components
     */
    private static void setup() {
        // Graphics and audio load before Assets.init. The screen manager gets the same 480 by 640
        // size.
        GraphicsManager.load();
        AudioManager.load();
        Assets.init(480, 640);
        Canvas.loadGlyphs();
        Renderer.init(0,
                new KeyInputListener(new GameKeyHandler(), new MenuKeyHandler()),
                new MouseInputListener(null, null, null),
                Controller.INSTANCE);
        display = ScreenManager.getOrCreate(Assets.width, Assets.height);
        display.addScreen("game", new GameView());
        display.setGameScreen("game");
        engine = (Game) Game.getInstance();
    }

    /**
     * Literally two lines.
     */
    private static void start() {
        // Player.instance must exist before any alien code reads it.
        Player.create();
        engine.start(display);
    }

    /**
     * Releases the display and the loaded assets.
     */
    private static void release() {
        display.release();
        Assets.release();
    }

}
