/*
 * Attack pattern whose velocity points straight down at 5 plus a tenth of the wave difficulty.
 * Firing follows AbstractShooter, starting after a fixed 15-call wait.
 */
package app.entity;

import game.util.Vector2;

import java.util.Random;

/**
 * An attack pattern that moves straight down.
 */
public class DiveAlien extends AbstractShooter {

	private double speed = 5.0 + Waves.getDifficulty() / 10.0;
	private final Vector2 velocity;

	public DiveAlien(Alien alien, Random random) {
		super(alien, random);
		cooldown = 15;
		velocity = new Vector2(0, speed);
	}

	/**
	 * Called on reuse, this mutates the same vector getVelocity returns; at difficulty 12 the
	 * speed is 6.2.
	 */
	public void updateDifficulty() {
		difficulty = Waves.getDifficulty();
		speed = 5.0 + difficulty / 10.0;
		velocity.set(0, speed);
	}

	@Override
	public Vector2 getVelocity() {
		return velocity;
	}

}
