/*
 * Start screen that draws the title and then its buttons.
 */
package game.ui;

import font.Assets;

public class MenuScreen extends InfoScreen {

    /**
     * Looked up at construction, so sprites must be loaded first.
     */
    private final int titleImageId = Assets.sprites.indexOf("title");

    @Override
    public void onShow() {
    }

    @Override
    public void update() {
        Assets.drawImage(titleImageId, 0, 0.0f, 0.0f);
        updateComponents();
    }
}
