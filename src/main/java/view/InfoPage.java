/*
 * The info screen: each update draws the image registered as "infopage" at the origin, then calls
 * updateComponents to handle its buttons.
 */
package view;

import font.Assets;
import game.ui.InfoScreen;

/**
 * Presents game information to the user.
 */
public class InfoPage extends InfoScreen {

  int textId;

  public InfoPage() {
    super();
    this.textId = Assets.sprites.indexOf("infopage");
  }

  // COMMANDS

  @Override public void update() {
    Assets.drawImage(textId, 0, 0.0f, 0.0f);
    updateComponents();
  }

}
