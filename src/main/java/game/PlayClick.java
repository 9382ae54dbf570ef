/*
 * A click handler for the play button; it resets the game it holds, which starts a new game.
 */
package game;

import java.awt.event.MouseEvent;
import ui.ClickListener;

class PlayClick implements ClickListener {

  final Game game;

  PlayClick(Game game) {
    this.game = game;
  }

  @Override public void onClick(MouseEvent e) {
    game.reset();
  }

}
