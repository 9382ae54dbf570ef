/*
 * Tests of scoring, waves, lives, respawn and movement, using a world that never runs a loop, so
 * spawned entities stay in its toAdd queue, where queued counts them. Images and sounds are loaded
 * once, and the world and player are made once. Each test begins with an empty queue, a reset
 * player and waves, and no input.
 */
package game.loop;

import app.entity.Alien2;
import app.entity.Alien3;
import app.entity.Bullet;
import app.entity.Controller;
import app.entity.Player;
import app.entity.RespawnTimer;
import app.entity.Waves;
import game.assets.AudioManager;
import game.assets.GraphicsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The player's and the waves' rules, against a world whose queue of new entities is read here.
 */
class RulesTest {

    private static Screen world;

    @BeforeAll
    static void load() {
        GraphicsManager.load();
        AudioManager.load();
        Screen.world = world = new Screen() {
        };
        Player.create();
    }

    @BeforeEach
    void newGame() {
        world.toAdd.clear();
        Player.instance.reset();
        Waves.resetWaves();
        // Mask 0 clears any input held from an earlier test.
        Controller.INSTANCE.readInput(0, null);
    }

    private static long queued(Class<?> type) {
        return world.toAdd.stream().filter(type::isInstance).count();
    }

    @Test
    void wavesGrowToTwelveAliensAndGiveLivesUpToWaveTwelve() {
        List<List<Long>> waves = new ArrayList<>();
        for (int wave = 1; wave <= 16; wave++) {
            // Each call spawns the next wave; counts are taken per wave, and the queue is emptied
            // between waves.
            Waves.spawnWave();
            waves.add(List.of(queued(Waves.class), queued(Alien2.class), queued(Alien3.class)));
            world.toAdd.clear();
        }
        // Basic aliens grow by one every third wave, from 8 to a cap of 12 at wave 13. One diver
        // joins from wave 4, and two at wave 16. An Alien3 comes on waves 9, 12 and 15.
        assertEquals(List.of(List.of(8L, 0L, 0L), List.of(8L, 0L, 0L), List.of(8L, 0L, 0L), List.of(9L, 1L, 0L),
                List.of(9L, 1L, 0L), List.of(9L, 1L, 0L), List.of(10L, 1L, 0L), List.of(10L, 1L, 0L),
                List.of(10L, 1L, 1L), List.of(11L, 1L, 0L), List.of(11L, 1L, 0L), List.of(11L, 1L, 1L),
                List.of(12L, 1L, 0L), List.of(12L, 1L, 0L), List.of(12L, 1L, 1L), List.of(12L, 2L, 0L)), waves);
        // 3 lives plus one on each of waves 3, 6, 9 and 12 gives 7, with nothing added on wave 15.
        assertEquals(7, Player.instance.getLives());
    }

    @Test
    void scoresFollowTheAlienAndStopWithTheLastLife() {
        Waves.spawnWave();
        ((Waves) world.toAdd.get(0)).destroy();
        // A basic alien of wave 1 gives 16. A diver then adds 40, for 56, and an Alien3 adds 150,
        // for 206.
        assertEquals(16, Player.instance.getScore());
        Alien2 diver = ((Alien2) Alien2.POOL.acquire()).init(100, 100);
        diver.destroy();
        assertEquals(56, Player.instance.getScore());
        Alien3.obtain().destroy();
        assertEquals(206, Player.instance.getScore());
        // A diver that rams the ship costs a life and scores nothing.
        ((Alien2) Alien2.POOL.acquire()).init(100, 100).onCollision(Player.instance);
        assertEquals(List.of(206, 2), List.of(Player.instance.getScore(), Player.instance.getLives()));

        // Two more lives lost after the ram leave none and end the game.
        Player.instance.loseLife();
        Player.instance.loseLife();
        assertTrue(world.isGameOver());
        ((Waves) world.toAdd.get(1)).destroy();
        // After game over, destroying the wave's second alien adds nothing.
        assertEquals(206, Player.instance.getScore());
    }

    @Test
    void theShipReturnsAfterNinetyTicksAndIsSafeForSixty() {
        Player.instance.destroy();
        // Each respawn call is one tick; 89 calls leave the ship dead, and the 90th brings it
        // back.
        for (int tick = 1; tick < 90; tick++) {
            Player.instance.respawn();
        }
        assertTrue(Player.instance.isDead());
        Player.instance.respawn();
        assertFalse(Player.instance.isDead());
        // The ship is back at its start position with one RespawnTimer queued.
        assertEquals(List.of(224.0, 542.0, 1L), List.of(Player.instance.getPosX(), Player.instance.getPosY(),
                queued(RespawnTimer.class)));
        for (int tick = 1; tick < 60; tick++) {
            Player.instance.move(1);
        }
        Player.instance.destroy();
        // Still 2, only the life lost at the start: 59 ticks after the return, the ship is still
        // safe.
        assertEquals(2, Player.instance.getLives());
        Player.instance.move(1);
        Player.instance.destroy();
        // After the sixtieth tick, the ship can be hit again.
        assertEquals(1, Player.instance.getLives());
    }

    @Test
    void theShipKeepsFractionsOfAPixelBothWays() {
        Controller.INSTANCE.readInput(1, null);
        for (int tick = 0; tick < 10; tick++) {
            Player.instance.move(0.1);
        }
        // Ten ticks of 0.1 at 5 pixels a tick move the ship 5, from 224 to 229; the position is
        // kept as a double, not rounded.
        assertEquals(229.0, Player.instance.getPosX(), 1e-9);
        Controller.INSTANCE.readInput(2, null);
        Player.instance.move(0.98);
        // Moving left for 0.98 of a tick takes off 4.9, giving 224.1.
        assertEquals(224.1, Player.instance.getPosX(), 1e-9);
    }

    @Test
    void aReusedDiverDivesFasterAsTheWavesGo() {
        Alien2 diver = (Alien2) Alien2.POOL.acquire();
        for (int wave = 0; wave < 12; wave++) {
            Waves.spawnWave();
        }
        // The diver taken before the twelve spawns still dives 6.2 in one tick, from 100 to 106.2,
        // so its speed comes from the current wave and not from when it was pooled.
        diver.init(100, 100).move(1);
        assertEquals(106.2, diver.getPosY(), 1e-9);
    }

    @Test
    void theShipFiresOncePerSixteenTicks() {
        Controller.INSTANCE.readInput(4, null);
        for (int tick = 0; tick < 32; tick++) {
            Player.instance.move(1);
        }
        // 32 ticks with fire held queue 2 bullets, one per 16 ticks.
        assertEquals(2, queued(Bullet.class));
    }
}
