package app.entity;

import game.entity.Entity;
import game.Game;
import font.Assets;
import game.pool.EntityFactory;
import game.pool.Pool;

/**
 * Represents an explosion animation.
 */
public class Explosion extends Entity {

  // INTERNALS

  private static final EntityFactory FACTORY = new ExplosionFactory();

  // FIELDS

  public static final Pool POOL = new Pool(FACTORY, 24);
  private int lifetime;

  // CONSTRUCTION

  Explosion() {
    body = new Body();
  }

  // OPERATIONS

  /*
   * The current frame (position of the timer) is used to automate removal of
   * the explosion from the game, which occurs on the frame after the end of
   * the animation.
   */
  @Override public void move(double dt) {
    imageIndex++;
    if (imageIndex > lifetime) {
      Game.world.remove(this);
      POOL.release(this);
    }
  }

  /*
   * The type is the ID of the image to render, so any type of explosion can
   * reuse this class.
   */
  public Explosion init(double x, double y, int type) {
    this.posX = x;
    this.posY = y;
    // Any image ID works as a type, so its frame count sets how long the explosion lives.
    this.imageId = type;
    // Pooled explosions are reused, so the timer must restart here.
    imageIndex = 0;
    // The last frame index; with 8 frames lifetime is 7, and removal happens on the tick after the
    // timer passes it.
    lifetime = Assets.sprites.get(type).frameCount() - 1;
    return this;
  }

  // QUERIES

  @Override public boolean isVisible() {
    // Removal is driven by the timer in move; the explosion takes no part in collisions.
    return false;
  }

}
