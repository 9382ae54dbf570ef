/*
 * Gives a mouse event's button bits and updates the listener's shared mouse-value array.
 */
package input;

import java.awt.event.MouseEvent;

public interface MouseHandler {
    int mouseMask(MouseEvent e);
    void onMouse(MouseEvent e, double[] lastMouseXYW);
}
