/*
 * Draws the playing screen each frame: the star background, every entity, then score, wave, lives
 * and any game-over text.
 */
package view;

import app.entity.Player;
import app.entity.Waves;
import game.entity.Entity;
import game.Game;
import font.Assets;
import font.Canvas;
import game.ui.GameScreen;

/**
 * Represents the main game view.
 */
public class GameView extends GameScreen {

  private final int starsId = Assets.sprites.indexOf("stars");

  // COMMANDS

  @Override public void update() {
    Assets.drawImage(starsId, 0, 0.0f, 0.0f);
    // Entities are drawn from the last index down to zero, so the entity at index 0 is painted on
    // top.
    for (int i = Entity.count() - 1; i > -1; i--) {
      Entity.get(i).draw();
    }
    Canvas.drawText("Score: " + Player.instance.getScore(), 16, 608);
    Canvas.drawText(" Wave: " + Waves.getWave(), 16, 580);
    Canvas.drawText("Lives: " + Player.instance.getLives(), 272, 580);
    if (Game.world.isGameOver()) {
      Canvas.drawText("Game Over", 144, 276);
    }
  }

}
