/*
 * Runs the window tests in a fixed order on the one game started by Driver.start, so each test
 * picks up the screen the previous one left. Info and Back sit at the same point, clicked at (440,
 * 20): the second test opens the info page there and the third closes it.
 */
package brinedex.shipswarm;

import audio.AudioEngine;
import game.loop.Driver;
import game.ui.ScreenManager;

import java.awt.Dimension;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The window as a new user meets it: start screen, Info, Back, in that order, and the sounds.
 */
@TestMethodOrder(OrderAnnotation.class)
class ShipSwarmTest {

    @Test
    @Order(1)
    void opensOnTheStartScreen() throws Exception {
        ScreenManager window = Driver.start().window;
        assertEquals("Ship Swarm Shoot-Up", window.getTitle());
        assertEquals(new Dimension(480, 640), window.getSize());
        assertTrue(window.isShowing());
        Driver.await(() -> Driver.pixel(240, 320) == Driver.colour("title")
                && Driver.pixel(32, 32) == Driver.colour("play") && Driver.pixel(447, 32) == Driver.colour("info"));
        // Nothing was written to standard error while the game started, since Driver captures it
        // in errors.
        assertEquals("", Driver.errors.toString());
    }

    @Test
    @Order(2)
    void infoShowsTheInfoPage() throws Exception {
        Driver.start();
        Driver.click(440, 20);
        Driver.await(() -> Driver.pixel(240, 320) == Driver.colour("infopage")
                && Driver.pixel(32, 32) == Driver.colour("play") && Driver.pixel(447, 32) == Driver.colour("back"));
    }

    @Test
    @Order(3)
    void backReturnsToTheStartScreen() throws Exception {
        Driver.start();
        // The same point as Info; on the info page it is Back.
        Driver.click(440, 20);
        Driver.await(() -> Driver.pixel(240, 320) == Driver.colour("title") && Driver.pixel(447, 32) == Driver.colour("info"));
    }

    @Test
    @Order(4)
    void soundsLoadAsClipsAndPlay() throws Exception {
        Driver.start();
        // Reads the sound list in the name-then-file format that AssetLoader reads, and uses the
        // first word of each line as the sound's name.
        String data = new String(getClass().getResourceAsStream("/assets/audio/AudioData.txt").readAllBytes());
        for (String line : data.split("\n")) {
            AtomicInteger starts = Driver.starts(line.split(" ")[0]);
            AudioEngine.sounds.get(line.split(" ")[0]).play();
            // Waits for the clip's own START event, once per sound, so each sound actually began
            // playing.
            Driver.await(() -> starts.get() == 1);
        }
    }
}
