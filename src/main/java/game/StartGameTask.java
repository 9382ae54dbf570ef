package game;

import app.entity.Player;
import state.Action;

/**
 * Launches the game.
 */
class StartGameTask implements Action {

  final Game game;

  StartGameTask(Game game) {
    this.game = game;
  }

  @Override public void run() {
    // The game is cleared before the player starts, so no earlier entities remain.
    game.clear();
    Player.INSTANCE.start();
    game.enterGame();
  }

}
