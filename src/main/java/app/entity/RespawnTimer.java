package app.entity;

import game.entity.Entity;
import game.Game;
import font.Assets;

/**
 * Informs the player of imminent respawn.
 */
public class RespawnTimer extends Entity {

  private boolean respawning;
  private final int delayTicks;
  public static final RespawnTimer INSTANCE = new RespawnTimer();

  /**
   * Creates a new instance.
   */
  private RespawnTimer() {
    body = new Body();
    imageId = Assets.sprites.indexOf("respawn");
    delayTicks = 5;
    posX = 224.0;
    posY = 542.0;
  }

  /**
   * Resets the timer. It hides and restarts.
   * @return this object.
   */
  public RespawnTimer reset() {
    // Both fields must be cleared so a reused instance starts counting up again.
    imageIndex = 0;
    respawning = false;
    return this;
  }

  @Override
  public void move(double dt) {
    // The timer counts up to delayTicks while hidden, then counts back down to below 1, when the
    // timer removes itself.
    if (respawning) {
      --imageIndex;
      if (imageIndex < 1) {
        Game.world.remove(this);
      }
    } else {
      ++imageIndex;
      if (imageIndex > delayTicks) {
        respawning = true;
      }
    }
  }

  @Override public boolean isVisible() {
    return false;
  }

}
