package view;

import game.Game;
import java.awt.event.KeyEvent;
import input.KeyMapper;
import game.util.InputBits;

/**
 * Map key input from a KeyEvent to an input bit mask suitable for controller
 * input.
 */
public class MenuKeyHandler implements KeyMapper {

  public MenuKeyHandler() {}
  
  // OPERATIONS

  @Override public int keyMask(KeyEvent e) {
    int bits = 0;
    int code = e.getKeyCode();
    // Bits are set only while playing; otherwise every key maps to zero.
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
    }
    return bits;
  }

}
