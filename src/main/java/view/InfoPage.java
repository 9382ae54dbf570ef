package view;

import graphics.Assets;
import screen.InfoScreen;

/**
 * Presents game information to the user.
 */
public class InfoPage extends InfoScreen {

  int textId;

  public InfoPage() {
    super();
    // The ID is looked up once, at construction.
    this.textId = Assets.registry.idOf("infopage");
  }

  // COMMANDS

  @Override public void render() {
    Assets.draw(textId, 0, 0.0f, 0.0f);
    // Buttons are drawn after the text so they appear on top.
    drawButtons();
  }

}
