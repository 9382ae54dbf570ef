package game;

import game.loop.Action;
import game.util.Collisions;

/**
 * Checks the entities for collisions.
 */
class ReseedTask implements Action {
  final Game game;

  ReseedTask(Game game) {
    this.game = game;
  }

  @Override public void update() {
    // Tests every pair of visible entities and tells the colliding ones.
    Collisions.checkCollisions();
  }

}
