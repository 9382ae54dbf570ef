/*
 * Draws one sprite at a fixed position and hit-tests mouse events against that sprite's rectangle.
 */
package ui;

import font.Assets;
import font.Drawable;
import game.ui.ScreenManager;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class ImageWidget implements Drawable {

    private final BufferedImage image;

    int x, y, right, bottom;

    private final int imageId;
    private boolean enabled;

    public ImageWidget(int x, int y, int imageId) {
        this.imageId = imageId;
        image = Assets.sprites.get(imageId).getImage();
        this.x = x;
        this.y = y;
        right = x + image.getWidth();
        // containsMouse treats these edges as inclusive, so a 32-pixel image at x=10 accepts x
        // from 10 through 42.
        bottom = y + image.getHeight();
        enabled = true;
    }

    public boolean containsMouse(MouseEvent event) {

        // Scales window pixels to asset space, multiplying before dividing so integer truncation
        // happens only once. With a 1280-wide window and Assets.width 640, x=401 maps to 200.
        int eventX = event.getX() * Assets.width / ScreenManager.getInstance().getWidth();
        int eventY = event.getY() * Assets.height / ScreenManager.getInstance().getHeight();

        return enabled && eventX >= x && eventX <= right && eventY >= y && eventY <= bottom;
    }

    @Override
    public void draw() {
        Assets.drawImage(imageId, 0, x, y);
    }
}
