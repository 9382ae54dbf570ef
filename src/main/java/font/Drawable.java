/*
 * A single call to draw puts an object's sprites into the frame being built.
 */
package font;

/**
 * Something that queues its sprites for the next frame.
 */
public interface Drawable {

    void draw();
}
