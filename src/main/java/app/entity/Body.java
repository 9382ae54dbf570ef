package app.entity;

import game.util.Vector2;

/**
 * Represents physical details of something which exists within the game.
 */
public class Body implements game.entity.Body {

  // FIELDS

  public final Vector2 position;

  // CONSTRUCTION

  public Body() {
    // Each body owns its own position vector, which callers may mutate through getPosition.
    position = new Vector2(0, 0);
  }

  // QUERIES

  @Override public Vector2 getPosition() {
    return position;
  }

  @Override public boolean isActive() {
    // Bodies of this type always move.
    return false;
  }

}
