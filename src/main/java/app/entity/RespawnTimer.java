package app.entity;

import core.Entity;
import game.Game;
import graphics.Assets;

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
    image = Assets.registry.idOf("respawn");
    delayTicks = 5;
    // The doubled coordinates give 224 by 542.
    x = 112.0 * 2;
    y = 271.0 * 2;
  }

  /**
   * Resets the timer. It hides and restarts.
   * @return this object.
   */
  public RespawnTimer reset() {
    // Both fields must be cleared so a reused instance starts counting up again.
    timer = 0;
    respawning = false;
    return this;
  }

  @Override
  public void update(double dt) {
    // The timer counts up to delayTicks while hidden, then counts back down to below 1, when the
    // timer removes itself.
    if (respawning) {
      --timer;
      if (timer < 1) {
        Game.INSTANCE.remove(this);
      }
    } else {
      ++timer;
      if (timer > delayTicks) {
        respawning = true;
      }
    }
  }

  @Override public boolean isExpired() {
    return false;
  }

}
