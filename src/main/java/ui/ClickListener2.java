/*
 * Click callback implemented by Button, whose onClick runs the hit test first.
 */
package ui;

import java.awt.event.MouseEvent;

public interface ClickListener2 {
    void onClick(MouseEvent e);
}
