/*
 * Panel holding click listeners: each update draws those that are also Drawable, and each mouse
 * event is passed to every listener, last added first.
 */
package game.ui;

import font.Drawable;
import ui.ClickListener2;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

public abstract class InfoScreen extends GameScreen {

    private final ArrayList components = new ArrayList();

    protected void updateComponents() {
        int size = components.size();
        for (int i = 0; i < size; i++) {
            ClickListener2 listener = (ClickListener2) components.get(i);
            if (listener instanceof Drawable) {
                ((Drawable) listener).draw();
            }
        }
    }

    public void addButton(ClickListener2 component) {
        components.add(component);
    }

    public void dispatchMouseEvent(MouseEvent e) {
        // No listener consumes the event, so overlapping buttons all receive it.
        for (int i = components.size() - 1; i > -1; i--) {
            ((ClickListener2) components.get(i)).onClick(e);
        }
    }
}
