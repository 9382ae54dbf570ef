/*
 * Supplies new Bomb instances whenever Bomb's pool is empty.
 */
package app.entity;

import game.pool.EntityFactory;

final class BombFactory implements EntityFactory {
	@Override
	public Bomb create() {
		return new Bomb();
	}
}
