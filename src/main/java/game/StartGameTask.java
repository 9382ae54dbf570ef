package game;

import game.loop.Action;

/**
 * Applies the entity removals and additions queued during the last frame.
 */
class StartGameTask implements Action {

  final Game game;

  StartGameTask(Game game) {
    this.game = game;
  }

  @Override public void update() {
    // Removals are flushed first, so an entity removed in one frame is not drawn in the next.
    game.flushRemoved();
    game.flushAdded();
  }

}
