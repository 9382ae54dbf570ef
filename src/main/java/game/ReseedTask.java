package game;

import state.Action;
import util.Random;

/**
 * Reseeds the random number generator.
 */
class ReseedTask implements Action {
  final Game game;

  ReseedTask(Game game) {
    this.game = game;
  }

  @Override public void run() {
    // Reseeds the shared generator.
    Random.reseed();
  }

}
