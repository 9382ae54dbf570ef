/*
 * A pooled diving alien that takes its vertical speed from a DiveAlien body, while x follows a
 * sine of the distance fallen and swings 30 units either side of its spawn column. init must
 * follow acquire to set the spawn point and refresh the body's difficulty. It fires once below the
 * top edge, rams the player on contact, and returns itself to the pool when shot.
 */
package app.entity;

import audio.AudioEngine;
import game.entity.Entity;
import font.Assets;
import game.Game;
import game.pool.EntityFactory;
import game.pool.Pool;
import game.util.Vector2;

/**
 * An alien that swoops back and forth as it moves downward.
 */
public class Alien2 extends Alien {

	/**
	 * Spawn point; posX is recomputed from these every tick rather than accumulated.
	 */
	private double startX;
	private double startY;

	private static final EntityFactory FACTORY = new Alien2Factory();
	public static final Pool POOL = new Pool(FACTORY, 12);

	Alien2() {
		super(Assets.sprites.indexOf("alien2-die"));
		fireSoundId = AudioEngine.sounds.indexOf("alienfire");
		imageId = Assets.sprites.indexOf("alien2");
		body = new DiveAlien(this, Game.world.getRandom());
		imageIndex = 0;
	}

	public Alien2 init(int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
		startX = posX;
		startY = posY;
		((DiveAlien) body).updateDifficulty();
		return this;
	}

	@Override
	public void move(double delta) {
		// It is recycled early only while still above the screen with the player dead.
		if (posY < -32.0 && Player.instance.isDead()) {
			Game.world.remove(this);
			POOL.release(this);
		}
		Vector2 v = body.getVelocity();
		posY += delta * v.getY();
		// One degree of sine per unit fallen: 90 units down posX is startX + 30, and after 180 it
		// is back at startX.
		posX = startX + Math.sin(Math.toRadians(posY - startY)) * 30;
		if (posY > 576.0) Game.world.remove(this);
		if (posY > 0 && body.isFiring()) {
			Bullet bullet = ((Bullet) Bullet.POOL.acquire()).init(posX + 15.0, posY + 20.0, new Vector2(0, 9), false);
			Game.world.add(bullet);
			AudioEngine.sounds.get(fireSoundId).play();
		}
	}

	@Override
	public void onCollision(Entity other) {
		super.onCollision(other);
		// A ram explodes this alien without calling destroy, so no score is awarded, and then
		// destroys the player.
		if (other instanceof Player) {
			Game.world.add(((Explosion2) Explosion2.POOL.acquire()).init(posX, posY));
			Game.world.add(((Explosion) Explosion.POOL.acquire()).init(posX, posY, dieImageId));
			Game.world.remove(this);
			((Player) other).destroy();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Worth 30 at difficulty 0, rising by 10 per level to 150 at the cap of 12.
		Player.instance.addScore(30 + Waves.getDifficulty() * 10);
		POOL.release(this);
	}
}
