/*
 * A projectile taken from a shared pool. init places it and sets its velocity, and move advances
 * it each frame. Once it leaves the play area it is removed from the world and returned to the
 * pool. onCollision destroys an entity on the other side.
 */
package app.entity;

import game.entity.Entity;
import game.Game;
import font.Assets;
import game.pool.EntityFactory;
import game.pool.Pool;
import game.util.Vector2;

/**
 * Represents a projectile.
 */
public class Bullet extends Entity {

  // INTERNALS

  private static final EntityFactory FACTORY = new BulletFactory();

  // FIELDS

  public static final Pool POOL = new Pool(FACTORY, 64);
  private Vector2 velocity;
  public boolean fromPlayer; // TRUE if fired by the player.

  // CONSTRUCTION

  Bullet() {
    imageId = Assets.sprites.indexOf("attack");
    imageIndex = 0;
  }

  // OPERATIONS

  public Bullet init(double x, double y, Vector2 velocity, boolean fromPlayer) {
    this.posX = x;
    this.posY = y;
    this.velocity = velocity;
    this.fromPlayer = fromPlayer;
    return this;
  }

  @Override public void move(double dt) {
    posX += dt * velocity.getX();
    posY += dt * velocity.getY();
    // The bullet leaves play once it passes any of these bounds; for example, a bullet at posY 580
    // is past 576 and is released.
    if (posX < -2.0 || posX > 480.0 || posY < -12.0 || posY > 576.0) {
      Game.world.remove(this);
      POOL.release(this);
    }
  }

  @Override public void onCollision(Entity other) {
    // instanceof binds tighter than !=, so a player's bullet hits only non-players and any other
    // bullet hits only the player.
    if (fromPlayer != other instanceof Player) {
      other.destroy();
      Game.world.remove(this);
    }
  }

}
