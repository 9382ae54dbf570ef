/*
 * Holds one shared instance that polls the key listener each frame and passes the key bits and
 * mouse values to a Controller. init must run before getInstance, which otherwise returns null.
 */
package input;

import game.entity.Controller;

public class Renderer {

    private final KeyInputListener keyListener;
    private final MouseInputListener mouseListener;
    private final Controller sink;

    private int buttons;
    private double[] mouseValues;

    private static Renderer instance;

    public Renderer(int mouseValueCount, KeyInputListener keyListener, MouseInputListener mouseListener, Controller sink) {
        this.mouseValues = new double[mouseValueCount];
        this.keyListener = keyListener;
        this.mouseListener = mouseListener;
        this.sink = sink;
    }

    public static void init(int mouseValueCount, KeyInputListener keyListener, MouseInputListener mouseListener, Controller sink) {
        instance = new Renderer(mouseValueCount, keyListener, mouseListener, sink);
    }

    public static Renderer getInstance() {
        return instance;
    }

    public KeyInputListener getKeyListener() {
        return keyListener;
    }

    public MouseInputListener getMouseListener() {
        return mouseListener;
    }

    public void update() {
        // Rebuilt from scratch each frame, so only currently held keys reach the sink.
        buttons = 0;
        buttons |= keyListener.getKeyState();
        // Takes the listener's array by reference. After this, reset zeroes that shared array
        // rather than the one allocated in the constructor.
        mouseValues = mouseListener.getMouseValues();
        sink.readInput(buttons, mouseValues);
    }

    public void reset() {
        buttons = 0;
        keyListener.reset();
        for (int i = 0; i < mouseValues.length; i++) {
            mouseValues[i] = 0.0;
        }
    }
}
