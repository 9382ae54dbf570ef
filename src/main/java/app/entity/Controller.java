package app.entity;

import game.util.InputBits;
import game.util.Vector2;

/**
 * Provides a concrete model of internal, interactive control applied to an
 * entity.
 */
public class Controller implements game.entity.Controller {

  // FIELDS

  public static final Controller INSTANCE = new Controller();
  private final Vector2 velocity;
  private boolean firing;

  // CONSTRUCTION

  public Controller() {
    // The same vector is returned on every query and updated in place.
    this.velocity = new Vector2(0, 0);
  }

  // QUERIES

  @Override public Vector2 getVelocity() {
    return velocity;
  }

  /**
   * Bit 1 adds 5 and bit 2 subtracts 5, so both together give zero horizontal speed.
   */
  @Override public void readInput(int input, double[] mouseValues) {
    double dx = 0.0;
    if (InputBits.has(input, 1)) {
      dx += 5.0;
    }
    if (InputBits.has(input, 2)) {
      dx -= 5.0;
    }
    velocity.setX(dx);
    // Firing follows bit 3 directly and is cleared whenever that bit is absent.
    firing = InputBits.has(input, 3);
  }

  @Override public boolean isFiring() {
    return firing;
  }

}
