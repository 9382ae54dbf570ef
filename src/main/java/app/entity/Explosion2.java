package app.entity;

import audio.AudioEngine;
import game.entity.Entity;
import font.Assets;
import game.Game;
import game.pool.EntityFactory;
import game.pool.Pool;

/**
 * A short explosion animation that plays the explosion sound. It takes no part
 * in collisions and is returned to its pool once the animation has faded.
 */
public class Explosion2 extends Entity {

	private boolean fading;
	/**
	 * This is the number of frames counted up before the explosion fades back down.
	 */
	private final int holdFrames;

	private static final EntityFactory FACTORY = new Explosion2Factory();
	public static final Pool POOL = new Pool(FACTORY, 64);

	Explosion2() {
		body = new Body();
		imageId = Assets.sprites.indexOf("explosion");
		holdFrames = 5;
	}

	public Explosion2 init(double posX, double posY) {
		this.posX = posX;
		this.posY = posY;
		imageIndex = 0;
		fading = false;
		// The sound plays on every reuse, not only on creation.
		AudioEngine.sounds.get("explosion").play();
		return this;
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void move(double delta) {
		// imageIndex climbs from 0 to 6 and then counts back to 0. The entity is removed when it
		// drops below 1, 12 ticks in all.
		if (fading) {
			imageIndex--;
			if (imageIndex < 1) {
				Game.world.remove(this);
				POOL.release(this);
			}
		} else {
			imageIndex++;
			if (imageIndex > holdFrames) fading = true;
		}
	}

}
