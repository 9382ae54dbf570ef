/*
 * Builds a new Bullet on each create call; Bullet's pool is constructed with this factory.
 */
package app.entity;

import game.pool.EntityFactory;

/**
 * Produces new projectiles.
 */
final class BulletFactory implements EntityFactory {

  @Override public Bullet create() {
    return new Bullet();
  }

}
