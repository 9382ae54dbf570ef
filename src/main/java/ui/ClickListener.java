/*
 * Receives a click that Button has already hit-tested against its bounds.
 */
package ui;

import java.awt.event.MouseEvent;

public interface ClickListener {
    void onClick(MouseEvent e);
}
