package game;

import app.entity.Player;
import game.loop.Action;

/**
 * Feeds the current input to the player's controller and counts down the player's respawn.
 */
class ControllerTask implements Action {

  final Game game;

  ControllerTask(Game game) {
    this.game = game;
  }

  @Override public void update() {
    // Pushes the current key state to the controller, then brings a dead player back when due.
    game.renderer.update();
    Player.instance.respawn();
  }

}
