/*
 * Harness for the real game. start launches it once and wraps the world's per-frame entity
 * updater, so queued test steps run on the loop thread every frame. onLoop hands a step to that
 * queue and blocks for its result, and await repeats a check once a frame. The key, click and
 * newGame helpers build on these two. All state is static and shared by every test in the JVM, so
 * the game keeps running between tests and the frames counter only grows.
 */
package game.loop;

import audio.AudioEngine;
import brinedex.shipswarm.ShipSwarm;
import font.Assets;
import game.entity.Entity;
import input.Renderer;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the game as ShipSwarm.main joins it, on a daemon thread, and runs test steps on the
 * loop's own thread at the start of a frame, before the queued entities are flushed.
 */
public final class Driver {

    /**
     * Receives everything the game prints to standard error once start has run; timed-out steps
     * report it.
     */
    public static final ByteArrayOutputStream errors = new ByteArrayOutputStream();
    /**
     * Written by the loop thread and read by tests; volatile so that skip and the respawn timing
     * see current counts.
     */
    public static volatile int frames;
    private static final ConcurrentLinkedQueue<Runnable> steps = new ConcurrentLinkedQueue<>();

    /**
     * The method is synchronized and checks for null, so concurrent or repeated calls start the
     * game only once, and later calls return the running world.
     */
    public static synchronized Screen start() throws Exception {
        if (Screen.world == null) {
            System.setErr(new PrintStream(errors, true));
            // Loads the mouse event class before the window opens: a test step that loaded it
            // first would wait for the toolkit's lock while the toolkit waits for the class.
            Class.forName(MouseEvent.class.getName());
            Thread main = new Thread(() -> ShipSwarm.main(new String[0]));
            main.setDaemon(true);
            main.start();
            // Polls every 5 ms, for up to 20 seconds, until main has made both the world and its
            // window.
            for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20); Screen.world == null
                    || Screen.world.window == null; Thread.sleep(5)) {
                assertTrue(System.nanoTime() < end, "the game did not start");
            }
            // Keeps the original updater, so each frame still flushes entities after the steps
            // have run.
            Action flush = Screen.world.entityListUpdater;
            Screen.world.entityListUpdater = () -> {
                frames++;
                // Runs only the steps queued when the frame began; a step added meanwhile waits
                // for the next frame, which is why await checks once a frame.
                for (int queued = steps.size(); queued > 0; queued--) {
                    steps.poll().run();
                }
                flush.update();
            };
        }
        return Screen.world;
    }

    public static <T> T onLoop(Callable<T> step) throws Exception {
        FutureTask<T> task = new FutureTask<>(step);
        steps.add(task);
        try {
            // Allows ten seconds for a frame to pick up the step. An exception thrown by the step
            // comes back wrapped in an ExecutionException.
            return task.get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            // Puts the captured standard error in the failure, so that exceptions logged by a
            // stalled loop show up.
            throw new AssertionError(errors.toString(), e);
        }
    }

    /**
     * Checks the condition once a frame until it holds, for at most 40 seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(40);
        // Each check costs one frame. The deadline is tested only after a false result, so a
        // condition that becomes true at the last moment still passes.
        while (!onLoop(condition)) {
            assertTrue(System.nanoTime() < end, "timed out");
        }
    }

    /**
     * Lets the loop run the given number of frames.
     */
    public static void skip(int count) throws Exception {
        // Counted from the frame number the test thread sees now; since each await check waits for
        // a new frame, at least count frames pass.
        int until = frames + count;
        await(() -> frames >= until);
    }

    /**
     * Presses or releases a key through the game's own key listener; call it on the loop.
     */
    public static boolean keyEvent(int code, boolean press) {
        // Built with the window as source, time and modifiers of 0, and no character, so handlers
        // see only the key code.
        KeyEvent e = new KeyEvent(Screen.world.window, press ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0,
                code, KeyEvent.CHAR_UNDEFINED);
        if (press) {
            Renderer.getInstance().getKeyListener().keyPressed(e);
        } else {
            Renderer.getInstance().getKeyListener().keyReleased(e);
        }
        // Reports whether the world is playing after the event, which is how tests see whether a
        // key started a game.
        return Screen.world.isPlaying();
    }

    public static boolean key(int code, boolean press) throws Exception {
        return onLoop(() -> keyEvent(code, press));
    }

    /**
     * Clicks a point of the window through the game's own mouse listener.
     */
    public static void click(int x, int y) throws Exception {
        onLoop(() -> {
            Renderer.getInstance().getMouseListener().mouseClicked(
                    new MouseEvent(Screen.world.window, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
            return null;
        });
    }

    /**
     * Ends any game the way its game-over deadline does, then clicks Play on the start screen.
     */
    public static void newGame() throws Exception {
        start();
        onLoop(() -> {
            if (Screen.world.paused) {
                Screen.world.pause();
            }
            Screen.world.gameOver();
            // Setting the deadline to the current time makes the game-over countdown due at once,
            // so the start screen with Play returns without the wait.
            Screen.world.deadlineTime = Screen.world.currentTime;
            return null;
        });
        // (32, 32) is where the start screen shows Play.
        click(32, 32);
        // Waits until the first wave is in the entity list, not just queued.
        await(() -> Screen.world.isPlaying() && count(app.entity.Waves.class) > 0);
    }

    /**
     * The colour at a point of the back buffer, the frame that the window shows.
     */
    public static int pixel(int x, int y) {
        // Assets.init makes the back buffer a BufferedImage, so the cast holds; getRGB returns
        // packed ARGB.
        return ((BufferedImage) Assets.getBackground()).getRGB(x, y);
    }

    /**
     * The colour of a placeholder image.
     */
    public static int colour(String image) {
        // The top-left pixel of the image's first frame, compared with pixel to tell which image
        // is on screen.
        return Assets.sprites.get(image).getImage().getRGB(0, 0);
    }

    public static long count(Class<?> type) {
        // Matches subclasses too, since isInstance accepts them; returns a long, hence the L in
        // the expected lists.
        return IntStream.range(0, Entity.count()).filter(i -> type.isInstance(Entity.get(i))).count();
    }

    public static boolean has(Entity entity) {
        // Compares by identity, not by equals.
        return IntStream.range(0, Entity.count()).anyMatch(i -> Entity.get(i) == entity);
    }

    /**
     * Counts the times that a sound's clip starts to play from now on.
     */
    public static AtomicInteger starts(String sound) throws ReflectiveOperationException {
        // AudioEngine.clip is package-private in another package, so it is read by reflection.
        Field field = AudioEngine.class.getDeclaredField("clip");
        field.setAccessible(true);
        AtomicInteger starts = new AtomicInteger();
        ((Clip) field.get(AudioEngine.sounds.get(sound))).addLineListener(e -> {
            if (e.getType() == LineEvent.Type.START) {
                starts.incrementAndGet();
            }
        });
        return starts;
    }
}
