package app.entity;

import game.pool.EntityFactory;

/**
 * Provides facilities for creating objects which represent explosions.
 */
final class ExplosionFactory implements EntityFactory {

  /**
   * Each call builds a fresh explosion for the pool to hold and reuse.
   */
  @Override public Explosion create() {
    return new Explosion();
  }

}
