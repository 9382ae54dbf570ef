package game;

import game.loop.Action;

/**
 * Renders the window's current screen.
 */
class ShowScreenTask implements Action {

  final Game game;

  ShowScreenTask(Game game) {
    this.game = game;
  }

  @Override public void update() {
    // Draws one frame of whichever screen the window shows.
    game.window.renderCurrent();
  }

}
