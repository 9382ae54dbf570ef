/*
 * Maps each 7-bit character code to a sprite index and draws strings one glyph at a time.
 * loadGlyphs must run before any drawing, because until then every table slot holds zero.
 */
package font;

import java.util.Locale;

public class Canvas {

    private static final int[] glyphIndices = new int[128];

    private static int blankGlyph;

    public static void loadGlyphs() {
        blankGlyph = Assets.sprites.indexOf("blank");
        for (int i = 0; i < 128; i++) {
            glyphIndices[i] = blankGlyph;
        }
        for (Assets asset : Assets.sprites) {
            final String name = asset.getName();
            if (name.length() != 1) {
                continue;
            }
            final char c = name.charAt(0);
            // Masking with 127 folds codes above 127 onto the table, so 233 lands in slot 105.
            glyphIndices[c & 127] = Assets.sprites.indexOf(name);
            // digits are also reachable by their numeric value
            if (Character.isDigit(c)) {
                glyphIndices[Character.digit(c, 10)] = Assets.sprites.indexOf(name);
            }
        }
    }

    public static void drawChar(final char c, final int x, final int y) {
        Assets.drawImage(glyphIndices[c & 127], 0, x, y);
    }

    public static void drawText(final String str, final int x, final int y) {
        final char[] charArray = str.toUpperCase(Locale.ROOT).toCharArray();
        final int length = charArray.length;
        for (int i = 0; i < length; ++i) {
            // Each glyph advances a fixed 24 pixels. Upper-casing first lets lowercase text use
            // the capital sprites.
            drawChar(charArray[i], x + 24 * i, y);
        }
    }

}
