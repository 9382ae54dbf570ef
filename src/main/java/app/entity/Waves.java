/*
 * The basic alien, moved by a ZigzagAlien body, and also the static wave director. spawnWave
 * places a row of these aliens above the screen and counts the wave. Each kill calls tickWave, and
 * the next wave starts once spawnCount kills are reached. Later waves add extra lives, Alien2
 * divers and the Alien3 sweeper, and getDifficulty, capped at 12, feeds the attack patterns and
 * scores.
 */
package app.entity;

import audio.AudioEngine;
import font.Assets;
import game.Game;
import game.pool.EntityFactory;
import game.pool.Pool;

import java.util.Random;

/**
 * The basic alien, which chases randomly-chosen targets. Also controls the
 * spawning of waves.
 */
public class Waves extends Alien {

	/**
	 * Kills still needed before the next wave spawns.
	 */
	private static int spawnCount;
	private static int waveCount;

	private static final EntityFactory FACTORY = new WavesFactory();
	public static final Pool POOL = new Pool(FACTORY, 12);

	Waves() {
		super(Assets.sprites.indexOf("alien1-die"));
		fireSoundId = AudioEngine.sounds.indexOf("alienfire");
		body = new ZigzagAlien(this, Game.world.getRandom());
		imageId = Assets.sprites.indexOf("alien1");
		imageIndex = 0;
	}

	public Waves init(int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
		// Cleared so a reused alien goes back to the clamped entry movement.
		onScreen = false;
		((ZigzagAlien) body).updateDifficulty();
		return this;
	}

	@Override
	public void destroy() {
		super.destroy();
		POOL.release(this);
		Player.instance.addScore(15 + getDifficulty());
		tickWave();
	}

	public static void spawnWave() {
		// Eight aliens plus one per three difficulty levels, so 12 at the cap.
		spawnCount = 8 + getDifficulty() / 3;
		Random r = Game.world.getRandom();
		for (int i = 0; i < spawnCount; i++) {
			Waves wv = (Waves) Waves.POOL.acquire();
			// Columns 400/count apart from x 40, so with 8 aliens x runs 40, 90, ..., 390; each
			// starts 128 to 383 units above the top.
			Game.world.add(wv.init(i * (400 / spawnCount) + 40, -128 - r.nextInt(256)));
		}
		waveCount++;
		// Extra life on waves 3, 6, 9 and 12.
		if (waveCount % 3 == 0 && waveCount < 13) {
			Player.instance.addLife();
		}
		// From wave 4 one diver joins each wave, and from wave 16 a second one starts higher up.
		if (waveCount > 3) {
			Alien2 alien = (Alien2) Alien2.POOL.acquire();
			Game.world.add(alien.init(80 + r.nextInt(284), -512 - r.nextInt(1024)));
		}
		if (waveCount > 15) {
			Alien2 alien = (Alien2) Alien2.POOL.acquire();
			Game.world.add(alien.init(80 + r.nextInt(284), -1536 - r.nextInt(512)));
		}
		// The sweeper joins on waves 9, 12, 15 and every third wave after.
		if (waveCount > 6 && waveCount % 3 == 0) {
			Game.world.add(Alien3.obtain());
		}
	}

	public static void resetWaves() {
		spawnCount = 0;
		waveCount = 0;
	}

	public static void tickWave() {
		if (--spawnCount < 1) spawnWave();
	}

	public static int getDifficulty() {
		return Math.min(waveCount, 12);
	}

	public static int getWave() {
		return waveCount;
	}

}
