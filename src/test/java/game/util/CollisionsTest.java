/*
 * Checks pixel-level overlap of two images placed at given offsets, using 4 by 4 images whose
 * opaque columns are on the left. A hit needs a pixel that is opaque in both images at the same
 * screen point.
 */
package game.util;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CollisionsTest {

    /**
     * A 4 by 4 image whose first columns are opaque and the rest transparent.
     */
    private static BufferedImage image(int opaqueColumns) {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < opaqueColumns; x++) {
            for (int y = 0; y < 4; y++) {
                // Opaque in ARGB; pixels left untouched stay fully transparent.
                image.setRGB(x, y, 0xff102030);
            }
        }
        return image;
    }

    @Test
    void pixelsCollideOnlyWhereBothAreOpaque() {
        BufferedImage solid = image(4);
        BufferedImage half = image(2);
        // Each image above, below, left and right of the other.
        assertTrue(Collisions.pixelsOverlap(solid, 0, 0, solid, 2, 2));
        assertTrue(Collisions.pixelsOverlap(solid, 0, 2, solid, 2, 0));
        assertTrue(Collisions.pixelsOverlap(solid, 2, 0, solid, 0, 2));
        assertTrue(Collisions.pixelsOverlap(solid, 2, 2, solid, 0, 0));
        // Only the transparent half lies under the other image, from either side.
        assertFalse(Collisions.pixelsOverlap(half, 0, 0, solid, 2, 1));
        assertFalse(Collisions.pixelsOverlap(solid, 2, 1, half, 0, 0));
        // At x 1 it also covers column 1, which is opaque.
        assertTrue(Collisions.pixelsOverlap(half, 0, 0, solid, 1, 1));
        // Images that only touch share no pixel.
        assertFalse(Collisions.pixelsOverlap(solid, 0, 0, solid, 4, 0));
    }
}
