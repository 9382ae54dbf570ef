/*
 * Tests of the key handlers and the controller against a fresh Screen for each test, whose reset
 * only counts calls. keyMask turns a key into a bit mask (1 right, 2 left, 4 fire), and the
 * controller turns a mask into velocity and firing. Whether the game is playing, paused or in the
 * game-over countdown changes what a key does.
 */
package game.loop;

import app.entity.Controller;
import input.KeyInputListener;
import view.GameKeyHandler;
import view.MenuKeyHandler;

import java.awt.Container;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Keys against a stand-in world that counts the new games it is asked to start.
 */
class InputTest {

    private int resets;
    private final GameKeyHandler keys = new GameKeyHandler();

    @BeforeEach
    void world() {
        // A new world for each test, so playing and paused start fresh and resets counts only this
        // test's calls.
        Screen.world = new Screen() {
            @Override
            public void reset() {
                resets++;
            }
        };
    }

    private static KeyEvent key(int code) {
        return new KeyEvent(new Container(), KEY_PRESSED, 0, 0, code, CHAR_UNDEFINED);
    }

    @Test
    void playKeysSteerFireAndPause() {
        Screen.world.playing = true;
        // Each pair is a key and the mask that both handlers must give while playing; X and Pause
        // give none.
        int[][] masks = {{VK_D, 1}, {VK_RIGHT, 1}, {VK_A, 2}, {VK_LEFT, 2}, {VK_W, 4}, {VK_UP, 4}, {VK_ENTER, 4},
                {VK_SPACE, 4}, {VK_X, 0}, {VK_PAUSE, 0}};
        for (int[] mask : masks) {
            assertEquals(mask[1], keys.keyMask(key(mask[0])), KeyEvent.getKeyText(mask[0]));
            assertEquals(mask[1], new MenuKeyHandler().keyMask(key(mask[0])));
        }
        // The table sent Pause through each handler once, and the world ended up paused; one more
        // press to the game handler unpauses it.
        assertTrue(Screen.world.paused);
        keys.keyMask(key(VK_PAUSE));
        assertFalse(Screen.world.paused);
        assertEquals(0, resets);

        // Right and left together cancel to zero speed; left with fire gives -5 and firing.
        Controller.INSTANCE.readInput(1 | 2, null);
        assertEquals(0.0, Controller.INSTANCE.getVelocity().getX());
        assertFalse(Controller.INSTANCE.isFiring());
        Controller.INSTANCE.readInput(2 | 4, null);
        assertEquals(-5.0, Controller.INSTANCE.getVelocity().getX());
        assertTrue(Controller.INSTANCE.isFiring());
    }

    @Test
    void anyKeyButEscapeStartsAGame() {
        // While not playing, Escape does nothing, and D starts one game but still gives no mask.
        assertEquals(0, keys.keyMask(key(VK_ESCAPE)));
        assertEquals(0, resets);
        assertEquals(0, keys.keyMask(key(VK_D)));
        assertEquals(1, resets);
        assertEquals(0, new MenuKeyHandler().keyMask(key(VK_D)));
    }

    @Test
    void theGameOverCountdownDropsKeys() {
        Screen.world.playing = true;
        KeyInputListener listener = new KeyInputListener(keys, new MenuKeyHandler());
        listener.keyPressed(key(VK_D));
        // gameOver starts the countdown, during which presses and releases are dropped. D stays
        // held (state 1), and X neither maps to a mask nor resets.
        Screen.world.gameOver();
        listener.keyPressed(key(VK_SPACE));
        listener.keyReleased(key(VK_D));
        assertEquals(1, listener.getKeyState());
        assertEquals(0, keys.keyMask(key(VK_X)));
        assertEquals(0, resets);
    }
}
