package view;

import game.Game;
import java.awt.event.KeyEvent;
import input.KeyMapper;
import game.util.InputBits;

/**
 * Map key input from a KeyEvent to an input bit mask suitable for controller
 * input.
 */
public class GameKeyHandler implements KeyMapper {

  public GameKeyHandler() {}
  
  // OPERATIONS

  @Override public int keyMask(KeyEvent e) {
    // Input is ignored during transitions, so keys cannot start or pause the game then.
    if (Game.world.isCountingDown()) {
      return 0;
    }
    int bits = 0;
    int code = e.getKeyCode();
    if (Game.world.isPlaying()) {
      if (code == KeyEvent.VK_D || code == KeyEvent.VK_RIGHT) {
        bits = InputBits.set(bits, 1);
      }
      if (code == KeyEvent.VK_A || code == KeyEvent.VK_LEFT) {
        bits = InputBits.set(bits, 2);
      }
      // Up, W, Enter and Space all set bit 3, which the controller reads as firing.
      if (code == KeyEvent.VK_W || code == KeyEvent.VK_UP || code == KeyEvent.VK_ENTER || code == KeyEvent.VK_SPACE) {
        bits = InputBits.set(bits, 3);
      }
      if (code == KeyEvent.VK_PAUSE) {
        // Pause acts directly and adds no input bit.
        Game.world.pause();
      }
    } else if (code != KeyEvent.VK_ESCAPE) {
      Game.world.reset();
    }
    return bits;
  }

}
