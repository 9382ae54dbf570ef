/*
 * Turns a key event into the bits that KeyInputListener sets on press and clears on release.
 */
package input;

import java.awt.event.KeyEvent;

public interface KeyMapper {
    int keyMask(KeyEvent e);
}
