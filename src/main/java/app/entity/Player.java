/*
 * The single player ship, built by create and reached through the static instance. Its body is the
 * Controller, which supplies movement and the fire request, while move throttles shots. Being hit
 * goes through destroy, which costs a life unless the ship has just respawned. While dead, each
 * respawn call counts down to re-adding the same instance to the world, and losing the last life
 * ends the game.
 */
package app.entity;

import audio.AudioEngine;
import game.entity.Entity;
import font.Assets;
import game.Game;
import game.util.Vector2;

/**
 * The player avatar / spaceship. Can shoot, receive input, and deals with object
 * state like lives remaining.
 */
public final class Player extends Entity {

	/**
	 * Stays null until create runs; other entities read it directly.
	 */
	public static Player instance;

	private int fireCooldown;
	private int invulnerableTicks;
	private int lives;
	private int respawnDelay;
	private int score;
	private final int deadImageId;
	private final int fireSoundId;
	private final int respawnSoundId;
	private boolean dead;

	private Player() {
		imageId = Assets.sprites.indexOf("player");
		deadImageId = Assets.sprites.indexOf("player-die");
		fireSoundId = AudioEngine.sounds.indexOf("fire");
		respawnSoundId = AudioEngine.sounds.indexOf("respawn");
		reset();
	}

	public void reset() {
		posX = 224.0;
		posY = 542.0;
		imageIndex = 0;
		// Movement and fire requests both come from the shared Controller.
		body = Controller.INSTANCE;
		fireCooldown = 0;
		invulnerableTicks = 0;
		lives = 3;
		respawnDelay = 0;
		score = 0;
		dead = false;
	}

	public static void create() {
		instance = new Player();
	}

	@Override
	public void move(double delta) {
		super.move(delta);
		if (invulnerableTicks > 0) invulnerableTicks--;
		if (fireCooldown > 0) {
			fireCooldown--;
		} else if (body.isFiring()) {
			// 15 ticks of countdown plus the firing tick allow one shot every 16 ticks.
			fireCooldown = 15;
			// Upward at 9, the mirror of alien bullets; the last argument is true here, where
			// aliens pass false.
			Bullet bullet = ((Bullet) Bullet.POOL.acquire()).init(posX + 15.0, posY, new Vector2(0, -9), true);
			Game.world.add(bullet);
			AudioEngine.sounds.get(fireSoundId).play();
		}
	}

	@Override
	public void onCollision(Entity other) {
		// Forwards the event so the other entity's handler decides the result, whichever order the
		// pair was checked in.
		other.onCollision(this);
	}

	public Vector2 getVelocity() {
		return body.getVelocity();
	}

	public void addLife() {
		lives++;
	}

	/**
	 * At zero lives the game ends instead of scheduling a respawn 90 calls ahead.
	 */
	public void loseLife() {
		lives--;
		dead = true;
		if (lives > 0) {
			respawnDelay = 90;
		} else {
			Game.world.gameOver();
		}
	}

	public void respawn() {
		// Counts down the respawn delay and brings the player back once it runs out
		if (respawnDelay > 0 && --respawnDelay < 1) {
			AudioEngine.sounds.get(respawnSoundId).play();
			// For 60 ticks destroy returns at once, so hits are ignored.
			invulnerableTicks = 60;
			posX = 224.0;
			posY = 542.0;
			dead = false;
			Game.world.add(this);
			Game.world.add(RespawnTimer.INSTANCE.reset());
		}
	}

	public void addScore(int score) {
		// Points earned after the last life is gone are dropped.
		if (lives > 0) this.score += score;
	}

	public boolean isDead() {
		return dead;
	}

	public int getScore() {
		return score;
	}

	public int getLives() {
		return lives;
	}

	/**
	 * Sets off an explosion and costs a life, unless the player is still
	 * invulnerable after respawning.
	 */
	@Override
	public void destroy() {
		if (invulnerableTicks > 0) return;
		Game.world.add(((Explosion2) Explosion2.POOL.acquire()).init(posX, posY));
		Game.world.add(((Explosion) Explosion.POOL.acquire()).init(posX, posY, deadImageId));
		loseLife();
		Game.world.remove(this);
	}

	/**
	 * Does nothing on removal; respawn adds this same instance back later.
	 */
	@Override
	protected void onRemoved() {
	}

}
