/*
 * Finds touching entities and reports them. checkCollisions tests each unordered pair of visible
 * entities once, running a cheap bounding-box test on sprite sizes before a per-pixel test. It
 * calls onCollision only on the earlier entity of the pair, so handlers pass the event on where
 * needed. A pixel hit needs both images to have a non-transparent pixel at the same screen point.
 */
package game.util;

import game.entity.Entity;
import font.Assets;

import java.awt.image.BufferedImage;

public class Collisions {

	public static void checkCollisions() {
		int count = Entity.count();
		for (int i = 0; i < count; i++) {
			Entity e1 = Entity.get(i);
			if (e1.isVisible()) {
				// Starting at i + 1 visits each pair once and never pairs an entity with itself.
				for (int j = i + 1; j < count; j++) {
					Entity e2 = Entity.get(j);
					if (e2.isVisible()) {
						if (collides(e1, e2)) {
							e1.onCollision(e2);
						}
					}
				}
			}
		}
	}

	/**
	 * Positions are truncated to whole pixels for the pixel test.
	 */
	public static boolean collides(Entity e1, Entity e2) {
		return boundsOverlap(e1, e2) && pixelsOverlap(
				Assets.sprites.get(e1.getImageId()).getImage(), (int) e1.getPosX(), (int) e1.getPosY(),
				Assets.sprites.get(e2.getImageId()).getImage(), (int) e2.getPosX(), (int) e2.getPosY());
	}

	public static boolean boundsOverlap(Entity e1, Entity e2) {
		double minX1 = e1.getPosX();
		double minY1 = e1.getPosY();
		double maxX1 = minX1 + Assets.sprites.get(e1.getImageId()).getImage().getWidth();
		double maxY1 = minY1 + Assets.sprites.get(e1.getImageId()).getImage().getHeight();
		double minX2 = e2.getPosX();
		double minY2 = e2.getPosY();
		double maxX2 = minX2 + Assets.sprites.get(e2.getImageId()).getImage().getWidth();
		double maxY2 = minY2 + Assets.sprites.get(e2.getImageId()).getImage().getHeight();
		return (overlaps1D(minX1, maxX1, minX2, maxX2) && overlaps1D(minY1, maxY1, minY2, maxY2));
	}

	public static boolean overlaps1D(double min1, double max1, double min2, double max2) {
		// Touching edges count as overlap: spans 0..10 and 10..20 overlap, since neither max lies
		// below the other's min.
		return !(max1 < min2 || max2 < min1);
	}

	public static boolean pixelsOverlap(BufferedImage img1, int x1, int y1,
			BufferedImage img2, int x2, int y2) {
		int wA = img1.getWidth();
		int hA = img1.getHeight();
		int wB = img2.getWidth();
		int hB = img2.getHeight();
		int xstart = Math.max(x1, x2);
		int ystart = Math.max(y1, y2);
		int xend = Math.min(x1 + wA, x2 + wB);
		int yend = Math.min(y1 + hA, y2 + hB);
		// Overlap size: an 8-wide sprite at x 10 and a 6-wide one at x 14 give xstart 14, xend 18,
		// w 4.
		int w = xend - xstart;
		int h = yend - ystart;

		// Compares every pixel pair of the overlapping region
		if (x1 < x2) {
			// Image 2 starts further right, so the overlap begins xOffset columns into image 1 and
			// at column 0 of image 2.
			int xOffset = x2 - x1;
			if (y1 < y2) {
				int yOffset = y2 - y1;
				for (int x = 0; x < w; x++) {
					for (int y = 0; y < h; y++) {
						int colour1 = img1.getRGB(x + xOffset, y + yOffset);
						int colour2 = img2.getRGB(x, y);
						if (!anyTransparent(colour1, colour2)) return true;
					}
				}
			} else {
				// Image 2 starts at or above image 1 here, so the row offset indexes image 2.
				int yOffset = y1 - y2;
				for (int x = 0; x < w; x++) {
					for (int y = 0; y < h; y++) {
						int colour1 = img1.getRGB(x + xOffset, y);
						int colour2 = img2.getRGB(x, y + yOffset);
						if (!anyTransparent(colour1, colour2)) return true;
					}
				}
			}
		} else {
			// Image 1 starts at or right of image 2, so the column offset now indexes image 2.
			int xOffset = x1 - x2;
			if (y1 < y2) {
				int yOffset = y2 - y1;
				for (int x = 0; x < w; x++) {
					for (int y = 0; y < h; y++) {
						int colour1 = img2.getRGB(x + xOffset, y);
						int colour2 = img1.getRGB(x, y + yOffset);
						if (!anyTransparent(colour1, colour2)) return true;
					}
				}
			} else {
				int yOffset = y1 - y2;
				for (int x = 0; x < w; x++) {
					for (int y = 0; y < h; y++) {
						int colour1 = img2.getRGB(x + xOffset, y + yOffset);
						int colour2 = img1.getRGB(x, y);
						if (!anyTransparent(colour1, colour2)) return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean anyTransparent(int rgb1, int rgb2) {
		// Masks the alpha byte; sign extension turns opaque 0xff into -1, but the product is still
		// zero only when at least one alpha is exactly 0, so partly transparent pixels collide.
		return ((rgb1 & 0xff000000) >> 24) * ((rgb2 & 0xff000000) >> 24) == 0;
	}

}
