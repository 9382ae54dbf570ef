/*
 * Decides, call by call, whether an alien should fire at the player. isFiring first waits out a
 * countdown. It then fires when the alien is nearly level with the player, when their sprite
 * widths overlap, or when a lead estimate says a bullet would meet the moving player. Each shot
 * rolls a new countdown that shrinks as the wave difficulty rises, and subclasses supply the
 * velocity.
 */
package app.entity;

import game.entity.Body;
import font.Assets;
import game.util.Collisions;
import game.util.Vector2;

import java.util.Random;

/**
 * Abstract convenience implementation for an attack pattern that uses an alien
 * as its movement identity.
 */
public abstract class AbstractShooter implements Body {

	protected final Alien alien;
	protected final Random random;

	protected int cooldown;
	protected double difficulty;

	public AbstractShooter(Alien alien, Random random) {
		this.alien = alien;
		this.random = random;
		// The first wait is 15 to 74 calls.
		cooldown = this.random.nextInt(60) + 15;
	}

	@Override
	public boolean isFiring() {
		if (Player.instance.isDead()) return false;
		if (cooldown > 0) {
			cooldown--;
			return false;
		}
		Vector2 alienPos = alien.copyPosition();
		Vector2 playerPos = Player.instance.copyPosition();
		// Within a quarter unit horizontally it fires on a coin toss; the countdown resets only
		// when it does fire.
		if (Math.abs(alienPos.getX() - playerPos.getX()) < 0.25 && random.nextBoolean()) {
			resetCooldown();
			return true;
		}
		double width1 = Assets.sprites.get(alien.getImageId()).getImage().getWidth();
		double width2 = Assets.sprites.get(Player.instance.getImageId()).getImage().getWidth();
		// Overlapping sprite spans reset the countdown either way, then fire half the time.
		if (Collisions.overlaps1D(alienPos.getX(), alienPos.getX() + width1, playerPos.getX(), playerPos.getX() + width2)) {
			resetCooldown();
			return random.nextBoolean();
		}
		// Aims ahead of the player based on the player's current horizontal velocity
		if (Math.abs((576.0 - alienPos.getY()) / 9.0 - (alienPos.getX() - playerPos.getX()) / Player.instance.getVelocity().getX())
				< difficulty && random.nextInt(12) < Waves.getDifficulty()) {
			resetCooldown();
			return true;
		}
		return false;
	}

	private void resetCooldown() {
		// Two rolls give 60 to 178, less 5 per difficulty level, floored at 15; at difficulty 12
		// that is 0 to 118, so the wait is 15 to 118 calls.
		cooldown = Math.max(15, random.nextInt(60) + random.nextInt(60) + 60 - 5 * Waves.getDifficulty());
	}
}
