/*
 * Image widget that passes a click on to its listener only when the click lands inside its bounds.
 * Without a listener, clicks are ignored.
 */
package ui;

import java.awt.event.MouseEvent;

public class Button extends ImageWidget implements ClickListener2 {

    private ClickListener listener;

    public Button(int x, int y, int imageId) {
        super(x, y, imageId);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(MouseEvent event) {
        if (containsMouse(event) && listener != null) {
            listener.onClick(event);
        }
    }
}
