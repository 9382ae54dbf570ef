/*
 * A pooled projectile that moves in a straight line by a fixed velocity each tick. It is recycled
 * once it leaves x -2..480 or y -12..576, and on touching the player destroys the player and then
 * itself with a small explosion.
 */
package app.entity;

import game.entity.Entity;
import font.Assets;
import game.Game;
import game.pool.EntityFactory;
import game.pool.Pool;
import game.util.Vector2;

/**
 * A bomb that travels in a straight line and destroys the player on contact.
 */
public class Bomb extends Entity {

	private Vector2 velocity;

	private static final EntityFactory FACTORY = new BombFactory();
	public static final Pool POOL = new Pool(FACTORY, 64);

	Bomb() {
		imageId = Assets.sprites.indexOf("bomb");
	}

	public Bomb init(double posX, double posY, Vector2 velocity) {
		this.posX = posX;
		this.posY = posY;
		this.velocity = velocity;
		imageIndex = 0;
		return this;
	}

	@Override
	public void move(double delta) {
		posX += delta * velocity.getX();
		posY += delta * velocity.getY();
		if (posX < -2.0 || posX > 480.0 || posY < -12.0 || posY > 576.0) {
			Game.world.remove(this);
			POOL.release(this);
		}
	}

	@Override
	public void onCollision(Entity other) {
		// Only the player reacts; contact with any other entity is ignored.
		if (other instanceof Player) {
			other.destroy();
			destroy();
		}
	}

	@Override
	public void destroy() {
		POOL.release(this);
		Game.world.add(((Explosion2) Explosion2.POOL.acquire()).init(posX - 13.0, posY - 13.0));
		super.destroy();
	}
}
