package game;

import game.entity.Entity;
import game.loop.Action;

/**
 * Moves every entity of the game world.
 */
class ResetTask implements Action {

  final Game game;

  ResetTask(Game game) {
    this.game = game;
  }

  @Override public void update() {
    // Advances every entity by the time of the last frame.
    Entity.updateAll(game.deltaTime);
  }

}
