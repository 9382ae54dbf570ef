package game;

import state.Action;

/**
 * Updates rendered output of the current execution state.
 */
class ControllerTask implements Action {

  final Game game;

  ControllerTask(Game game) {
    this.game = game;
  }

  @Override public void run() {
    // Pushes the current state to the renderer.
    game.renderer.update();
  }

}
