/*
 * Loads images into a shared registry, cutting each one into square frames, and builds each
 * frame's picture. drawImage queues one frame of a sprite, chosen by registry id, with a position.
 * renderSprites paints the queue in order onto the back buffer that init made. init must run
 * before renderSprites or getBackground is used. The queue is shared by the threads that draw, so
 * both of its methods lock the class.
 */
package font;

import log.ConsoleLogger;
import log.ScreenRegistry;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * One loaded image, and the static store of them. Sprites are queued by drawImage and drawn into
 * the back buffer by renderSprites; both the game loop and Swing draw, so those two are
 * synchronized.
 */
public class Assets {

    public static final ScreenRegistry<Assets> sprites = new ScreenRegistry<>();
    /**
     * Set only by init; these are the back buffer's size.
     */
    public static int width;
    public static int height;
    private static BufferedImage background;
    private static final ArrayList<Sprite> queue = new ArrayList<>();

    private final String name;
    private final BufferedImage[] frames;

    private record Sprite(BufferedImage image, float x, float y) {
    }

    /**
     * An image is a strip of square frames side by side; one no wider than tall is a single frame.
     */
    private Assets(String name, BufferedImage image) {
        this.name = name;
        int side = image.getHeight();
        // Frame count is width over height, rounded down, and at least one. A 96 by 32 strip gives
        // three 32 by 32 frames, while a 50 by 32 image gives one frame, which is the whole image,
        // uncropped.
        frames = new BufferedImage[Math.max(1, image.getWidth() / side)];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = frames.length == 1 ? image : image.getSubimage(i * side, 0, side, side);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the first frame.
     */
    public BufferedImage getImage() {
        return frames[0];
    }

    public int frameCount() {
        return frames.length;
    }

    /**
     * Makes a w by h back buffer.
     */
    public static void init(int w, int h) {
        width = w;
        height = h;
        background = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    }

    /**
     * Loads one image resource into the store under the name.
     */
    public static void load(String name, String path) {
        try {
            sprites.register(name, new Assets(name, ImageIO.read(Assets.class.getResource(path))));
        } catch (Exception e) {
            ConsoleLogger.instance.logException(e);
        }
    }

    public static synchronized void drawImage(int id, int frame, float x, float y) {
        // The id is the place in registration order in sprites. An unknown id or a frame past
        // frameCount throws here, at queue time, not at render.
        queue.add(new Sprite(sprites.get(id).frames[frame], x, y));
    }

    /**
     * Draws the queue, in order, into the back buffer and empties it.
     */
    public static synchronized void renderSprites() {
        Graphics2D g = background.createGraphics();
        // Later entries paint over earlier ones, and the buffer is not cleared first, so what was
        // drawn before still shows where no sprite covers it.
        for (Sprite sprite : queue) {
            // Casting truncates toward zero: 10.9 draws at 10 and -0.5 draws at 0.
            g.drawImage(sprite.image, (int) sprite.x, (int) sprite.y, null);
        }
        g.dispose();
        // The queue is cleared inside the same lock, so each sprite is drawn once. A sprite queued
        // during the render waits for the lock and goes into the next frame.
        queue.clear();
    }

    public static Image getBackground() {
        return background;
    }

    public static List<Image> getIcons() {
        // Needs an image registered as "icon"; otherwise the lookup throws.
        return List.of(sprites.get("icon").getImage());
    }

    public static void release() {
        // Ids start again from zero after this, so ids held from before no longer match.
        sprites.clear();
    }
}
