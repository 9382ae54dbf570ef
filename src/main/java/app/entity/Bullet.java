package app.entity;

import core.Entity;
import game.Game;
import graphics.Assets;
import pool.EntityFactory;
import pool.Pool;
import util.Vector2;

/**
 * Represents a projectile.
 */
public class Bullet extends Entity {

  // INTERNALS

  private static final EntityFactory FACTORY = new BulletFactory();

  // FIELDS

  public static final Pool POOL = new Pool(FACTORY, 64);
  private Vector2 velocity;
  public boolean enemy; // TRUE if fired by an enemy.

  // CONSTRUCTION

  Bullet() {
    image = Assets.registry.idOf("attack");
    timer = 0;
  }

  // OPERATIONS

  public Bullet init(double x, double y, Vector2 velocity, boolean enemy) {
    this.x = x;
    this.y = y;
    // The velocity vector is stored as given, so changes to it by the caller move this bullet too.
    this.velocity = velocity;
    this.enemy = enemy;
    return this;
  }

  @Override public void update(double dt) {
    x += dt * velocity.getX();
    y += dt * velocity.getY();
    // A bullet is removed and returned to the pool once it passes these bounds; the margins beyond
    // the edges let it leave the view before it disappears.
    if (x < -2.0 || x > 480.0 || y < -12.0 || y > 576.0) {
      Game.INSTANCE.remove(this);
      POOL.free(this);
    }
  }

  @Override public void onHit(Entity other) {
    // Enemy bullets hit only the player and player bullets hit only non-players; a bullet never
    // destroys its own side.
    if (enemy != other instanceof Player) {
      other.destroy();
      Game.INSTANCE.remove(this);
    }
  }

}
