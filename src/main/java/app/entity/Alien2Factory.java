package app.entity;

import game.pool.EntityFactory;

/**
 * Creational factory for Alien2 objects.
 */
final class Alien2Factory implements EntityFactory {
	/**
	 * Pool calls this only when no released Alien2 is waiting.
	 */
	@Override
	public Alien2 create() {
		return new Alien2();
	}
}
