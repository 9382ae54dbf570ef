/*
 * A click handler that asks the screen manager to show the "start" screen, the menu that
 * Game.buildScreens adds its buttons to.
 */
package game;

import java.awt.event.MouseEvent;
import game.ui.ScreenManager;
import ui.ClickListener;

class BackClick implements ClickListener {

  final Game game;

  BackClick(Game game) {
    this.game = game;
  }

  @Override public void onClick(MouseEvent e) {
    ScreenManager.getInstance().showScreen("start");
  }

}
