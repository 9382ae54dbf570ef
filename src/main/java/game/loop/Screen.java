/*
 * Drives a game loop of about 60 frames per second on the calling thread. Each pass reads the
 * timer and runs the entity-list and screen actions. It then either ticks a bonus or runs the
 * player, entity and collision actions, handles the death phase and sleeps. The flags playing,
 * paused, dying, levelComplete and bonusActive choose which actions run. Entities are queued in
 * toAdd and toRemove until the flush methods apply them to the shared entity list.
 */
package game.loop;

import game.entity.Entity;
import game.ui.ScreenManager;
import input.Renderer;
import log.ConsoleLogger;

import java.util.ArrayList;
import java.util.Random;

public abstract class Screen {

    /**
     * Must be assigned before start, which resets the timer of this reference and runs its loop.
     */
    public static volatile Screen world;
    public volatile ScreenManager window;
    protected volatile GameTimer timer = new GameTimer();
    protected volatile boolean running = true;
    protected volatile boolean paused = false;
    protected volatile boolean playing = false;
    protected volatile boolean dying = false;
    protected volatile boolean levelComplete = false;
    protected double prevTime;
    protected double currentTime;
    protected double elapsed;
    public double deltaTime;
    protected double deadlineTime;
    protected int countdown;
    protected boolean bonusActive = false;
    protected float bonusTimer = 0;
    protected final ArrayList toAdd = new ArrayList();
    protected final ArrayList toRemove = new ArrayList();
    protected final Random random = new Random(System.nanoTime());
    protected Action playerUpdater;
    protected Action entityListUpdater;
    protected Action entityUpdater;
    protected Action collisionChecker;
    protected Action screenUpdater;

    protected Screen() {
    }

    public void start(ScreenManager scrMan) {
        window = scrMan;
        Screen.world.timer.reset();
        countdown = 0;
        Screen.world.run();
    }

    public void run() {
        // Loops until running is cleared, so start does not return before then.
        while (running) {
            updateTiming();
            entityListUpdater.update();
            screenUpdater.update();

            // While a bonus is running in play or after a level end, only the bonus timer advances
            // and players and enemies are frozen.
            if (bonusActive && (playing || levelComplete)) {
                updateBonus();
            } else if ((playing || levelComplete || dying) && !paused) {
                playerUpdater.update();
                entityUpdater.update();
                collisionChecker.update();
            }

            if (dying) {
                updateDeath();
            }

            sleepUntilNextFrame();
        }
    }

    protected void updateTiming() {
        prevTime = currentTime;
        currentTime = timer.getSeconds();
        elapsed = currentTime - prevTime;
        // Scales elapsed seconds to 60 fps frames: 0.0167 s gives 1.0 and 0.0333 s gives 2.0.
        deltaTime = elapsed / 0.0166666667f;
    }

    protected void sleepUntilNextFrame() {
        try {
            // Aims for 16 ms per frame minus the time this frame took, but never below 10 ms: a 3
            // ms frame sleeps 13 ms, and an 8 ms frame sleeps 10 ms.
            long sleepTimeMs = 16 - (long) ((timer.getSeconds() - currentTime) * 1e3);
            Thread.sleep(Math.max(sleepTimeMs, 10));
        } catch (InterruptedException ie) {
            // An interrupt is logged and the loop carries on.
            ConsoleLogger.instance.logException(ie);
        }
    }

    public void add(Entity o) {
        toAdd.add(o);
    }

    public void remove(Entity o) {
        toRemove.add(o);
    }

    public void flushAdded() {
        Entity.addAll(toAdd);
        toAdd.clear();
    }

    public void flushRemoved() {
        Entity.removeAll(toRemove);
        toRemove.clear();
    }

    public Random getRandom() {
        return random;
    }

    /**
     * Does nothing while a game is playing, so repeated calls do not clear entities again.
     */
    public void reset() {
        if (playing) {
            return;
        }
        Entity.clearAll();
        playing = true;
        levelComplete = false;
        paused = false;
        dying = false;
        deadlineTime = -1;
        window.showGame();
        Renderer.getInstance().reset();
    }

    public void pause() {
        // Toggles, so calls must come in pairs; pausing the timer keeps paused time out of
        // currentTime, so elapsed stays near zero while paused.
        paused = !paused;
        if (paused) {
            timer.pause();
        } else {
            timer.resume();
        }
    }

    protected void updateBonus() {
        // elapsed is in seconds, so bonusTimer counts down in seconds.
        bonusTimer -= elapsed;
        if (bonusTimer <= 0) {
            bonusTimer = 0;
            bonusActive = false;
        }
    }

    public void gameOver() {
        playing = false;
        levelComplete = false;
        paused = false;
        dying = true;
        // Sets 60 frames of countdown, one per pass, and a deadline 30 timer seconds ahead, after
        // which updateDeath returns to the start screen.
        countdown = 60;
        deadlineTime = currentTime + 30;
    }

    protected void updateDeath() {
        if (countdown > 0) {
            // isCountingDown reports true while this stays above zero.
            countdown--;
        }
        if (deadlineTime <= currentTime) {
            deadlineTime = -1;
            dying = false;
            countdown = 0;
            window.showStart();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isCountingDown() {
        return countdown > 0;
    }

    public boolean isGameOver() {
        return dying;
    }
}
