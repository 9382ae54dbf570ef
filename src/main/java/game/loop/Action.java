/*
 * A single per-frame step; the game loop holds several and runs them according to its state.
 */
package game.loop;

public interface Action {

    void update();
}
