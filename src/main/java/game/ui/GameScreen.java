/*
 * Swing panel that renders on demand: renderFrame runs the subclass update, then draws the
 * background and sprites straight onto the panel's graphics. paintComponent reuses the same
 * drawing when Swing repaints.
 */
package game.ui;

import font.Assets;
import log.ConsoleLogger;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public abstract class GameScreen extends JPanel implements Screen {

    private final Toolkit toolkit = Toolkit.getDefaultToolkit();

    @Override
    public final void renderFrame() {
        update();
        try {
            Graphics g = this.getGraphics();
            // getGraphics yields null while the panel is not displayable, and that frame is
            // skipped.
            if (g != null) {
                drawFrame(g);
                // sync flushes the drawing to the display; dispose releases the context that
                // getGraphics created.
                toolkit.sync();
                g.dispose();
            }
        } catch (Exception ex) {
            ConsoleLogger.instance.logException(ex);
        }
    }

    public abstract void update();

    @Override
    public void onShow() {
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        drawFrame(g);
    }

    private void drawFrame(Graphics g) {
        Image img = Assets.getBackground();
        if (img != null) {
            g.drawImage(img, 0, 0, getWidth(), getHeight(), null);
        }
        Assets.renderSprites();
    }
}
