/*
 * Keeps a button bit mask and a six-slot mouse-value array, each updated by the handler for that
 * event type. Events are dropped during a world countdown or when that handler is null.
 */
package input;

import game.loop.Screen;
import game.ui.ScreenManager;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MouseInputListener implements MouseListener {

    private int buttonState;

    /**
     * Handed out by reference, so Renderer reads the same array that handlers write into.
     */
    private final double[] mouseValues;

    private MouseHandler clickHandler, pressHandler, releaseHandler;

    public MouseInputListener(MouseHandler clickHandler, MouseHandler pressHandler, MouseHandler releaseHandler) {
        mouseValues = new double[6];
        this.clickHandler = clickHandler;
        this.pressHandler = pressHandler;
        this.releaseHandler = releaseHandler;
    }

    public double[] getMouseValues() {
        return mouseValues;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

        // Forwarded before the countdown check, so screen widgets still receive clicks during a
        // countdown.
        ScreenManager.getInstance().forwardMouse(e);

        if (Screen.world.isCountingDown() || clickHandler == null) {
            return;
        }
        // Assigns rather than ORs, so a click replaces every press bit held so far.
        buttonState = clickHandler.mouseMask(e);
        clickHandler.onMouse(e, mouseValues);

    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (Screen.world.isCountingDown() || pressHandler == null) {
            return;
        }
        buttonState |= pressHandler.mouseMask(e);
        pressHandler.onMouse(e, mouseValues);

    }

    @Override
    public void mouseReleased(MouseEvent e) {

        if (Screen.world.isCountingDown() || releaseHandler == null) {
            return;
        }
        // Clears only the bits the release handler reports: with mask 2, state 3 becomes 1.
        buttonState &= ~releaseHandler.mouseMask(e);
        releaseHandler.onMouse(e, mouseValues);

    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }


}
