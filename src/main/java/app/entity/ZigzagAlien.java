/*
 * Attack pattern that steers toward a wandering target point inside x 0..448, y 0..288. Each
 * getVelocity call picks a new target once the alien is within about 5 units, drags the target
 * toward a second random anchor, and bends the current heading toward the target. The path
 * therefore curves instead of turning sharply. It returns the same mutable direction vector each
 * time.
 */
package app.entity;

import game.util.Vector2;

import java.util.Random;

/**
 * An attack pattern that moves erratically to chase after randomly-chosen
 * targets.
 */
public class ZigzagAlien extends AbstractShooter {

	private double speed = 3.0 + Waves.getDifficulty() / 10.0;
	/**
	 * Field initialisers run after super has set random, so random is already usable here.
	 */
	private final Vector2 target = new Vector2(random.nextDouble() * 448, random.nextDouble() * 288);
	private final Vector2 anchor = new Vector2(random.nextDouble() * 448, random.nextDouble() * 288);
	/**
	 * The heading starts straight down at 4 and is rescaled to speed on the first call.
	 */
	private final Vector2 direction = new Vector2(0, 4);
	private final Vector2 toTarget;
	private final Vector2 toAnchor;

	public ZigzagAlien(Alien alien, Random random) {
		super(alien, random);
		cooldown = random.nextInt(60) + 15;
		toTarget = new Vector2();
		toAnchor = new Vector2();
	}

	public void updateDifficulty() {
		difficulty = Waves.getDifficulty();
		speed = 3.0 + difficulty / 10.0;
	}

	@Override
	public Vector2 getVelocity() {
		Vector2.subtract(target, alien.copyPosition(), toTarget);
		// 25.5 is just over 5 squared, so the target is replaced within about 5.05 units.
		if (toTarget.lengthSquared() < 25.5) {
			target.set(random.nextDouble() * 448, random.nextDouble() * 288);
		}
		Vector2.subtract(anchor, target, toAnchor);
		if (toAnchor.lengthSquared() < 25) {
			anchor.set(random.nextDouble() * 448, random.nextDouble() * 288);
		}
		// The target moves speed units per call toward the anchor.
		toAnchor.setLength(speed);
		target.add(toAnchor);
		// Adding a unit vector to a heading of length speed turns it gradually; at speed 3 one
		// call turns it by at most about 19 degrees.
		toTarget.normalize();
		direction.add(toTarget);
		direction.setLength(speed);
		return direction;
	}

}
