/*
 * Single application window that switches between pages with a CardLayout. Each page is registered
 * in a ScreenRegistry and added to the card panel under the same key, so showScreen can find the
 * page and show its card. renderCurrent and forwardMouse send frames and mouse events to the
 * current page. Key and mouse input go to the Renderer's listeners.
 */
package game.ui;

import font.Assets;
import input.Renderer;
import log.ScreenRegistry;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ScreenManager extends JFrame {

    private static ScreenManager instance;
    public final int width;
    public final int height;
    CardLayout cardLayout;
    JPanel cardPanel;
    MenuScreen startScreen;
    Screen gameScreen;
    Screen currentScreen;
    ScreenRegistry screens;

    private ScreenManager(int w, int h) {
        super();
        width = w;
        height = h;
        setSize(width, height);
        setTitle("Ship Swarm Shoot-Up");
        setIconImages(Assets.getIcons());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);
        setContentPane(cardPanel);

        screens = new ScreenRegistry();
        startScreen = new MenuScreen();
        startScreen.setBackground(Color.BLACK);
        cardPanel.add(startScreen, "start");
        screens.register("start", startScreen);

        addKeyListener(Renderer.getInstance().getKeyListener());
        addMouseListener(Renderer.getInstance().getMouseListener());
        currentScreen = startScreen;
        cardLayout.show(cardPanel, "game");
        currentScreen.onShow();
        setLocationRelativeTo(null);
        requestFocus();
        setVisible(true);
    }

    public int addScreen(String key, Screen screen) {
        screens.register(key, screen);
        cardPanel.add((Component) screen, key);
        // Returns the page's position in the registry.
        return screens.indexOf(key);
    }

    public Screen getScreen(String key) {
        return (Screen) screens.get(key);
    }

    public void setGameScreen(String key) {
        // Must be called before showGame; only the page is stored, while showGame always shows the
        // card added under "game".
        gameScreen = (Screen) screens.get(key);
    }

    /**
     * Only the sizes of the first call take effect; later calls return the same window.
     */
    public static ScreenManager getOrCreate(int w, int h) {
        if (instance == null) {
            instance = new ScreenManager(w, h);
        }
        return instance;
    }

    public static ScreenManager getInstance() {
        return instance;
    }

    public void renderCurrent() {
        currentScreen.renderFrame();
    }

    public void forwardMouse(MouseEvent e) {
        if (currentScreen instanceof InfoScreen) {
            ((InfoScreen) currentScreen).dispatchMouseEvent(e);
        }
    }

    /**
     * Drops the registry and the page references, so the lookup and show methods must not be
     * called afterwards.
     */
    public final void release() {
        screens.clear();
        screens = null;
        currentScreen = null;
        startScreen = null;
        cardPanel = null;
        cardLayout = null;
    }

    public void showScreen(String key) {
        currentScreen = (Screen) screens.get(key);
        // onShow runs before the card is shown, the same order that showGame and showStart use.
        currentScreen.onShow();
        cardLayout.show(cardPanel, key);
    }

    public void showGame() {
        gameScreen.onShow();
        currentScreen = gameScreen;
        cardLayout.show(cardPanel, "game");
    }

    public void showStart() {
        startScreen.onShow();
        currentScreen = startScreen;
        cardLayout.show(cardPanel, "start");
    }
}
