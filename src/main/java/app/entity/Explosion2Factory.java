package app.entity;

import game.pool.EntityFactory;

/**
 * Creational factory for Explosion2 objects.
 */
final class Explosion2Factory implements EntityFactory {
	@Override
	public Explosion2 create() {
		return new Explosion2();
	}
}
