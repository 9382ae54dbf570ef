/*
 * Attack pattern with a fixed horizontal speed of 2, pointed left or right by turn. It fires on a
 * plain timer, every 31st call while the player is alive, and holds the timer at 30 while the
 * player is dead.
 */
package app.entity;

import game.util.Vector2;

import java.util.Random;

/**
 * An attack pattern that moves steadily across the screen, shooting at regular
 * intervals.
 */
public class SweepAlien extends AbstractShooter {

	private final Vector2 velocity;

	public SweepAlien(Alien alien, Random random) {
		super(alien, random);
		cooldown = 30;
		velocity = new Vector2(2, 0);
	}

	@Override
	public Vector2 getVelocity() {
		return velocity;
	}

	@Override
	public boolean isFiring() {
		if (Player.instance.isDead()) {
			cooldown = 30;
		} else if (cooldown-- < 1) {
			cooldown = 30;
			return true;
		}
		return false;
	}

	/**
	 * Any positive direction means right; zero or negative means left.
	 */
	public void turn(int direction) {
		if (direction > 0) {
			velocity.setX(2);
		} else {
			velocity.setX(-2);
		}
	}

}
