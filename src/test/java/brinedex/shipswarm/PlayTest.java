/*
 * End-to-end tests that drive the running game through Driver. Each test calls Driver.newGame,
 * then feeds keys, reads entity state on the loop thread with onLoop, and waits for conditions
 * with await. Pixel checks compare the back buffer with the colour of a named image, so they
 * confirm what was drawn and not only the model. All tests share one world, so each starts from a
 * fresh game rather than a fresh process.
 */
package brinedex.shipswarm;

import app.entity.Alien2;
import app.entity.Alien3;
import app.entity.Bullet;
import app.entity.Explosion;
import app.entity.Player;
import app.entity.RespawnTimer;
import app.entity.Waves;
import game.entity.Entity;
import game.loop.Driver;
import game.loop.Screen;
import game.util.Vector2;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Play as it runs in the game's own loop; each test starts a new game with the Play button.
 */
class PlayTest {

    private static List<Double> positions() {
        // Flattens every entity's x and y into one list, so two snapshots are equal only if
        // nothing moved, appeared or vanished.
        return IntStream.range(0, Entity.count()).boxed()
                .flatMap(i -> List.of(Entity.get(i).getPosX(), Entity.get(i).getPosY()).stream()).toList();
    }

    /**
     * Queues a shot at the ship: an alien's bullet standing on it.
     */
    private static Object shootShip() {
        Player p = Player.instance;
        // Zero velocity keeps the bullet on the ship until it collides, and false marks it as an
        // alien's shot. The offsets of 15 and 10 place it over the ship, measured from the ship's
        // position.
        Screen.world.add(((Bullet) Bullet.POOL.acquire()).init(p.getPosX() + 15, p.getPosY() + 10, new Vector2(0, 0), false));
        // Returns null so that the method fits Callable and can be passed to onLoop; the condition
        // inside await also calls it directly, already on the loop.
        return null;
    }

    @Test
    void playStartsAGameWithTheHud() throws Exception {
        Driver.newGame();
        // The HUD's "Score: 0", " Wave: 1" and "Lives: 3" each have their digit eighth.
        Driver.await(() -> Driver.count(Waves.class) == 8 && Driver.has(Player.instance)
                && Driver.pixel(196, 620) == Driver.colour("0") && Driver.pixel(196, 592) == Driver.colour("1")
                && Driver.pixel(452, 592) == Driver.colour("3"));
        // List equality compares boxed values, so 224.0 must come back as a Double and the wave,
        // score and lives as Integer.
        assertEquals(List.of(224.0, 542.0, 1, 0, 3), Driver.onLoop(() -> List.of(Player.instance.getPosX(),
                Player.instance.getPosY(), Waves.getWave(), Player.instance.getScore(), Player.instance.getLives())));
    }

    @Test
    void keysSteerTheShipWithinTheScreen() throws Exception {
        Driver.newGame();
        Driver.key(KeyEvent.VK_D, true);
        // The exact equality passes only if the ship stops on 448 rather than passing it, so this
        // checks the limit at the right edge; 0 below checks the left edge.
        Driver.await(() -> Player.instance.getPosX() == 448);
        // Releasing the key keeps the listener's held state from carrying into later steps.
        Driver.key(KeyEvent.VK_D, false);
        Driver.key(KeyEvent.VK_LEFT, true);
        Driver.await(() -> Player.instance.getPosX() == 0);
        Driver.key(KeyEvent.VK_LEFT, false);
    }

    @Test
    void shotsDestroyAliensForPoints() throws Exception {
        Driver.newGame();
        // Counts plays of the fire sound from here on.
        AtomicInteger fired = Driver.starts("fire");
        Driver.key(KeyEvent.VK_SPACE, true);
        // Steers under the lowest alien on the screen until a shot hits.
        Driver.await(() -> {
            Entity target = null;
            for (int i = 0; i < Entity.count(); i++) {
                Entity e = Entity.get(i);
                // Only aliens already on screen, with y above 0, count; the lowest of them is the
                // nearest to the ship.
                if (e instanceof Waves && e.getPosY() > 0 && (target == null || e.getPosY() > target.getPosY())) {
                    target = e;
                }
            }
            boolean right = target != null && target.getPosX() > Player.instance.getPosX();
            // Releases the key for the other direction first, so the two keys never cancel. With
            // no target, both keys are released, and a tie in x steers left.
            Driver.keyEvent(right ? KeyEvent.VK_A : KeyEvent.VK_D, false);
            Driver.keyEvent(right ? KeyEvent.VK_D : KeyEvent.VK_A, target != null);
            return Player.instance.getScore() > 0;
        });
        Driver.key(KeyEvent.VK_SPACE, false);
        // Two frames let the explosion queued by the hit be flushed into the entity list before it
        // is counted.
        Driver.skip(2);
        assertTrue(Driver.onLoop(() -> Driver.count(Explosion.class)) > 0);
        // The basic alien is worth 15 plus the difficulty, which is 1 in the first wave.
        assertEquals(0, Player.instance.getScore() % 16);
        // The counter records starts of the fire sound since it was attached, so at least one shot
        // was heard.
        assertTrue(fired.get() > 0);
    }

    @Test
    void killedWavesBringLargerWavesAndNewAliens() throws Exception {
        Driver.newGame();
        List<List<Object>> waves = new ArrayList<>();
        // Each pass records the new wave's state, shoots every basic alien at once with a ship's
        // bullet through onCollision, and waits for the next wave number.
        for (int wave = 1; wave <= 9; wave++) {
            int next = wave + 1;
            waves.add(Driver.onLoop(() -> {
                // Recorded before the shots, so each entry is the wave as it arrived.
                List<Object> seen = List.of(Waves.getWave(), Driver.count(Waves.class), Driver.count(Alien2.class),
                        Driver.count(Alien3.class), Player.instance.getLives());
                for (int i = Entity.count() - 1; i > -1; i--) {
                    if (Entity.get(i) instanceof Waves) {
                        ((Bullet) Bullet.POOL.acquire()).init(0, 0, new Vector2(0, -9), true).onCollision(Entity.get(i));
                    }
                }
                return seen;
            }));
            Driver.await(() -> Waves.getWave() == next);
        }
        // Traced through the list: lives gain one on waves 3, 6 and 9. Basic aliens grow from 8 to
        // 9 at wave 4 and to 10 at wave 7. Divers are never shot here, so they build up by one a
        // wave from wave 4. The first Alien3 comes with wave 9.
        assertEquals(List.of(List.of(1, 8L, 0L, 0L, 3), List.of(2, 8L, 0L, 0L, 3), List.of(3, 8L, 0L, 0L, 4),
                List.of(4, 9L, 1L, 0L, 4), List.of(5, 9L, 2L, 0L, 4), List.of(6, 9L, 3L, 0L, 5),
                List.of(7, 10L, 4L, 0L, 5), List.of(8, 10L, 5L, 0L, 5), List.of(9, 10L, 6L, 1L, 6)), waves);
    }

    @Test
    void anAlienShotCostsALifeAndTheShipReturns() throws Exception {
        Driver.newGame();
        Driver.onLoop(PlayTest::shootShip);
        // All three must hold in the same frame: the life is taken, the ship is out of the entity
        // list, and an explosion is present.
        Driver.await(() -> Player.instance.getLives() == 2 && !Driver.has(Player.instance) && Driver.count(Explosion.class) > 0);
        // The frame count at death, read on the test thread after the await returned.
        int died = Driver.frames;
        Driver.await(() -> Driver.has(Player.instance));
        // Ninety frames, within two for the frames the awaits take to notice the change.
        assertEquals(90, Driver.frames - died, 2);
        // The ship is back at its start position with one RespawnTimer in the world.
        assertEquals(List.of(224.0, 542.0, 1L), Driver.onLoop(() -> List.of(Player.instance.getPosX(),
                Player.instance.getPosY(), Driver.count(RespawnTimer.class))));
        Driver.onLoop(PlayTest::shootShip);
        // A shot right after the return costs nothing: five frames later the ship is still there
        // with 2 lives.
        Driver.skip(5);
        assertTrue(Driver.onLoop(() -> Driver.has(Player.instance) && Player.instance.getLives() == 2));
    }

    @Test
    void pauseStopsAndResumesTheGame() throws Exception {
        Driver.newGame();
        // A single press toggles pause with no release needed; the second press below resumes the
        // game.
        Driver.key(KeyEvent.VK_PAUSE, true);
        List<Double> paused = Driver.onLoop(PlayTest::positions);
        // Twenty frames with every position unchanged show that the world is frozen while the loop
        // still runs.
        Driver.skip(20);
        assertEquals(paused, Driver.onLoop(PlayTest::positions));
        Driver.key(KeyEvent.VK_PAUSE, true);
        Driver.skip(5);
        assertNotEquals(paused, Driver.onLoop(PlayTest::positions));
    }

    /**
     * Shoots the ship whenever it is on the screen until the game is over, then presses a key.
     */
    private static boolean shootUntilGameOver() throws Exception {
        // Fires at the ship in every frame it is present, so each respawn is shot until the lives
        // run out.
        Driver.await(() -> {
            if (Driver.has(Player.instance)) {
                shootShip();
            }
            return Screen.world.isGameOver();
        });
        // Returns whether the key press left the game playing.
        return Driver.key(KeyEvent.VK_X, true);
    }

    @Test
    void theLastLifeLostEndsTheGame() throws Exception {
        Driver.newGame();
        // During the game-over countdown the key is dropped, so no new game starts.
        assertFalse(shootUntilGameOver(), "a key in the countdown starts no game");
        // The G glyph's colour on screen, together with the finished countdown, marks the
        // game-over screen that accepts keys.
        Driver.await(() -> Driver.pixel(156, 288) == Driver.colour("G") && !Screen.world.isCountingDown());
        // Now any key starts a new game, with lives back at 3.
        assertTrue(Driver.key(KeyEvent.VK_X, true));
        assertEquals(3, Player.instance.getLives());

        shootUntilGameOver();
        long over = System.nanoTime();
        Driver.await(() -> Driver.pixel(240, 320) == Driver.colour("title") && !Screen.world.isGameOver());
        // With no key pressed, the title returns on its own more than 29 seconds after the game
        // ended, and within the 40 seconds await allows.
        assertTrue(System.nanoTime() - over > 29e9);
    }
}
