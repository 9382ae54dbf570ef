/*
 * A single sweeping alien that crosses the screen sideways and drops bombs. obtain builds the one
 * instance lazily, flips its direction on each call and places it off screen on the side it will
 * enter from. move advances it along x and takes it out of the world once it has passed the far
 * edge.
 */
package app.entity;

import audio.AudioEngine;
import font.Assets;
import game.Game;
import game.util.Vector2;

import java.util.Random;

/**
 * An alien that sweeps across the screen horizontally and drops bombs. A single
 * instance is reused for every appearance.
 */
public class Alien3 extends Alien {

	/**
	 * Shared by every appearance; direction starts at -1, so the first obtain turns it to +1 and
	 * it enters from the left.
	 */
	private static Alien3 instance;

	private int direction;
	private final Random random;

	private Alien3() {
		super(Assets.sprites.indexOf("alien3-die"));
		fireSoundId = AudioEngine.sounds.indexOf("photonbomb");
		random = Game.world.getRandom();
		body = new SweepAlien(this, random);
		posX = 0;
		posY = 0;
		imageId = Assets.sprites.indexOf("alien3");
		imageIndex = 0;
		direction = -1;
	}

	@Override
	public void move(double delta) {
		posX += delta * body.getVelocity().getX();
		// Removal tests only the edge it is heading toward, so its distant starting point off the
		// other side does not remove it.
		if ((direction > 0 && posX > 480.0) || (direction < 0 && posX < -32.0)) Game.world.remove(this);
		if (body.isFiring()) {
			Bomb bomb = ((Bomb) Bomb.POOL.acquire()).init(posX + 15.0, posY + 15.0, new Vector2(0, 7));
			Game.world.add(bomb);
			AudioEngine.sounds.get(fireSoundId).play();
		}
	}

	public static Alien3 obtain() {
		if (instance == null) {
			instance = new Alien3();
		}
		instance.direction *= -1;
		// Height 270 to 305.
		instance.posY = 270 + instance.random.nextInt(36);
		if (instance.direction > 0) {
			// Enters from the left 128 to 639 units off screen, or from the right at x 688 to
			// 1199.
			instance.posX = -128 - instance.random.nextInt(512);
		} else {
			instance.posX = 688 + instance.random.nextInt(512);
		}
		((SweepAlien) instance.body).turn(instance.direction);
		return instance;
	}

	@Override
	public void destroy() {
		super.destroy();
		Player.instance.addScore(150);
	}

}
