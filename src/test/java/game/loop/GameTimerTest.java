/*
 * Checks that the timer stops while paused. The reading holds through 300 ms of pause, and after
 * resume it is within 0.15 s of the paused value, far below the 0.3 s that passed.
 */
package game.loop;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GameTimerTest {

    @Test
    void pausedTimeDoesNotCount() throws InterruptedException {
        GameTimer timer = new GameTimer();
        Thread.sleep(20);
        timer.pause();
        double paused = timer.getSeconds();
        Thread.sleep(300);
        assertEquals(paused, timer.getSeconds());
        timer.resume();
        assertTrue(timer.getSeconds() - paused < 0.15);
    }
}
