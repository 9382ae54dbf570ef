/*
 * Base behaviour for enemy ships. Until its y first turns positive, an alien moves by its body's
 * velocity with x clamped to 0..448; after that the Entity movement takes over. Each tick on
 * screen it asks the body whether to fire, and if so spawns a pooled downward bullet and plays its
 * sound; destruction leaves two explosions and removes it from the world.
 */
package app.entity;

import audio.AudioEngine;
import game.entity.Entity;
import game.Game;
import game.util.Vector2;

/**
 * Abstract superclass for aliens, which fly in from above, fire bullets and
 * explode when destroyed.
 */
public abstract class Alien extends Entity {

	/**
	 * Set only while still off screen, so once true it stays true until a subclass clears it on
	 * reuse.
	 */
	protected boolean onScreen;
	protected final int dieImageId;
	protected int fireSoundId;

	public Alien(int dieImageId) {
		this.dieImageId = dieImageId;
	}

	@Override
	public void move(double delta) {
		if (onScreen) {
			super.move(delta);
		} else {
			Vector2 v = body.getVelocity();
			posX = Math.min(448.0, Math.max(0.0, posX + delta * v.getX()));
			posY += delta * v.getY();
			onScreen = posY > 0;
		}
		if (onScreen && body.isFiring()) {
			// The bullet starts 15 right and 20 below the alien's position and moves down at 9;
			// the last argument is false here and true for the player's bullets.
			Bullet bullet = ((Bullet) Bullet.POOL.acquire()).init(posX + 15.0, posY + 20.0, new Vector2(0, 9), false);
			Game.world.add(bullet);
			AudioEngine.sounds.get(fireSoundId).play();
		}
	}

	@Override
	public void destroy() {
		Game.world.add(((Explosion2) Explosion2.POOL.acquire()).init(posX, posY));
		Game.world.add(((Explosion) Explosion.POOL.acquire()).init(posX, posY, dieImageId));
		Game.world.remove(this);
	}

	@Override
	public void onCollision(Entity other) {
		// Only bullets get the collision handed back, so the bullet's handler decides the outcome.
		if (other instanceof Bullet) {
			other.onCollision(this);
		}
	}

}
