/*
 * A click handler that asks the screen manager to show the screen registered as "about", which
 * Game.buildScreens sets to the info page.
 */
package game;

import java.awt.event.MouseEvent;
import game.ui.ScreenManager;
import ui.ClickListener;

class AboutClick implements ClickListener {

  final Game game;

  AboutClick(Game game) {
    this.game = game;
  }

  @Override public void onClick(MouseEvent e) {
    ScreenManager.getInstance().showScreen("about");
  }

}
