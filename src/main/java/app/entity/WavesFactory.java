package app.entity;

import game.pool.EntityFactory;

/**
 * Creational factory for Waves objects.
 */
final class WavesFactory implements EntityFactory {
	/**
	 * Pool calls this only when no released Waves is waiting.
	 */
	@Override
	public Waves create() {
		return new Waves();
	}
}
