/*
 * What ScreenManager needs from a page: render a frame and react to being shown.
 */
package game.ui;

public interface Screen {

    void renderFrame();

    void onShow();
}
