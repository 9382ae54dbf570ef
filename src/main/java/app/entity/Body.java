package app.entity;

import game.util.Vector2;

/**
 * Represents physical details of something which exists within the game.
 */
public class Body implements game.entity.Body {

  // FIELDS

  public final Vector2 velocity;

  // CONSTRUCTION

  public Body() {
    // Each body owns its own velocity vector, which callers may mutate through getVelocity.
    velocity = new Vector2(0, 0);
  }

  // QUERIES

  @Override public Vector2 getVelocity() {
    return velocity;
  }

  @Override public boolean isFiring() {
    // Bodies of this type never fire.
    return false;
  }

}
