package game;

import state.Action;

/**
 * Resets the game world.
 */
class ResetTask implements Action {

  final Game game;

  ResetTask(Game game) {
    this.game = game;
  }

  @Override public void run() {
    // Delegates the reset to the game's world.
    game.world.reset();
  }

}
