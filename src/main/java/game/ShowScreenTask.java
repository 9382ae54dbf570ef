package game;

import core.Entity;
import state.Action;

/**
 * Transitions the top-level view to an add/show operation.
 */
class ShowScreenTask implements Action {

  final Game game;

  ShowScreenTask(Game game) {
    this.game = game;
  }

  @Override public void run() {
    // Adds the game's current screen as an entity so it is shown.
    Entity.add(game.screen);
  }

}
