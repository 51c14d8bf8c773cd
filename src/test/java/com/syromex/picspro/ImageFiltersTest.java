/*
 * Checks each ImageFilters method on bitmaps of a few hand-picked pixels, comparing exact ARGB
 * values so that rounding, clamping and alpha handling are pinned down. row builds a one-row
 * bitmap, and pixels reads any bitmap back in row order for array comparison.
 */
package com.syromex.picspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filters' rules on a few known pixels. */
@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {
    private final ImageFilters filters = new ImageFilters();

    /** A picture one row high. */
    private static Bitmap row(int... pixels) {
        Bitmap row = Bitmap.createBitmap(pixels.length, 1, Bitmap.Config.ARGB_8888);
        row.setPixels(pixels, 0, pixels.length, 0, 0, pixels.length, 1);
        return row;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * Full channels at alpha 128: filters that keep alpha must return it at 128.
     */
    private static final int HALF_WHITE = Color.argb(128, 255, 255, 255);

    @Test
    public void rotateTurnsByTheDegreesGiven() {
        int a = Color.RED, b = Color.BLUE;
        Bitmap clockwise = ImageFilters.rotate(row(a, b), 90);
        assertEquals(1, clockwise.getWidth());
        // A 2 x 1 row turned 90 degrees clockwise becomes 1 x 2 with a on top; -90 puts b on top,
        // and 180 reverses the row.
        assertArrayEquals(new int[] {a, b}, pixels(clockwise));
        assertArrayEquals(new int[] {b, a}, pixels(ImageFilters.rotate(row(a, b), -90)));
        assertArrayEquals(new int[] {b, a}, pixels(ImageFilters.rotate(row(a, b), 180)));
    }

    @Test
    public void flipMirrorsTopToBottomOrLeftToRight() {
        int a = Color.RED, b = Color.BLUE;
        Bitmap column = ImageFilters.rotate(row(a, b), 90);
        // column holds a above b. Type 1 swaps top and bottom, while type 2 leaves a
        // one-pixel-wide column alone; on the row, only type 2 changes anything.
        assertArrayEquals(new int[] {b, a}, pixels(ImageFilters.flip(column, 1)));
        assertArrayEquals(new int[] {a, b}, pixels(ImageFilters.flip(column, 2)));
        assertArrayEquals(new int[] {b, a}, pixels(ImageFilters.flip(row(a, b), 2)));
        assertArrayEquals(new int[] {a, b}, pixels(ImageFilters.flip(row(a, b), 1)));
    }

    @Test
    public void gammaCorrectsEachChannelByItsOwnFactor() {
        assertArrayEquals(new int[] {Color.rgb(118, 118, 118), Color.BLACK, Color.WHITE},
                pixels(filters.applyGammaEffect(row(Color.rgb(64, 64, 64), Color.BLACK, Color.WHITE), 1.8, 1.8, 1.8)));
        // Factor 2 gives sqrt(64 / 255) * 255 = 127.8, which rounds to 128, and factor 0.5 gives
        // (64 / 255)^2 * 255 = 16.1, which is 16.
        assertArrayEquals(new int[] {Color.rgb(64, 128, 16)},
                pixels(filters.applyGammaEffect(row(Color.rgb(64, 64, 64)), 1, 2, 0.5)));
    }

    @Test
    public void brightnessAddsToEachChannelAndClamps() {
        Bitmap out = filters.applyBrightnessEffect(row(Color.rgb(10, 200, 250), HALF_WHITE), 80);
        assertEquals(Color.rgb(90, 255, 255), out.getPixel(0, 0));
        // HALF_WHITE's channels clamp back to 255 and its alpha is kept, so it comes out
        // unchanged.
        assertEquals(HALF_WHITE, out.getPixel(1, 0));
        assertEquals(Color.rgb(0, 180, 230), filters.applyBrightnessEffect(row(Color.rgb(10, 200, 250)), -20).getPixel(0, 0));
    }

    @Test
    public void blackFilterTurnsPixelsDarkerThanMidGreyBlack() {
        int[] in = {Color.rgb(127, 128, 128), Color.rgb(128, 128, 128), Color.rgb(200, 10, 10), Color.rgb(250, 250, 10)};
        // The sums are 383 (black), 384 (kept), 220 (black) and 510 (kept).
        assertArrayEquals(new int[] {Color.BLACK, in[1], Color.BLACK, in[3]}, pixels(filters.applyBlackFilter(row(in))));
        assertEquals(128, Color.alpha(filters.applyBlackFilter(row(Color.argb(128, 0, 0, 0))).getPixel(0, 0)));
    }

    @Test
    public void colorDepthRoundsChannelsDownToMultiples() {
        assertEquals(Color.rgb(96, 32, 224), filters.applyDecreaseColorDepthEffect(row(Color.rgb(100, 63, 255)), 32).getPixel(0, 0));
        // With 64: 100 gives 64, 63 gives 0 and 255 gives 192.
        assertEquals(Color.rgb(64, 0, 192), filters.applyDecreaseColorDepthEffect(row(Color.rgb(100, 63, 255)), 64).getPixel(0, 0));
    }

    @Test
    public void boostRaisesTheChosenChannelByPercentAndClamps() {
        Bitmap in = row(Color.rgb(100, 100, 100), Color.rgb(200, 200, 200));
        assertArrayEquals(new int[] {Color.rgb(140, 100, 100), Color.rgb(255, 200, 200)}, pixels(filters.applyBoostEffect(in, 1, 40)));
        assertEquals(Color.rgb(100, 167, 100), filters.applyBoostEffect(in, 2, 67).getPixel(0, 0));
        assertEquals(Color.rgb(100, 100, 167), filters.applyBoostEffect(in, 3, 67).getPixel(0, 0));
    }

    @Test
    public void greyscaleTakesTheLuminance() {
        // The weights sum to 1, so HALF_WHITE keeps 255 and alpha 128.
        assertArrayEquals(new int[] {Color.rgb(76, 76, 76), Color.rgb(150, 150, 150), Color.rgb(29, 29, 29), HALF_WHITE},
                pixels(filters.applyGreyscaleEffect(row(Color.RED, Color.GREEN, Color.BLUE, HALF_WHITE))));
    }

    @Test
    public void shadingKeepsOnlyTheColoursBits() {
        Bitmap in = row(Color.rgb(200, 100, 50), HALF_WHITE);
        // The mask's alpha is forced to 0xFF, so HALF_WHITE keeps alpha 128 and loses only red.
        assertArrayEquals(new int[] {Color.rgb(0, 100, 50), Color.argb(128, 0, 255, 255)}, pixels(filters.applyShadingFilter(in, Color.CYAN)));
        assertEquals(Color.rgb(200, 100, 0), filters.applyShadingFilter(in, Color.YELLOW).getPixel(0, 0));
        assertEquals(Color.rgb(0, 100, 0), filters.applyShadingFilter(in, Color.GREEN).getPixel(0, 0));
    }

    @Test
    public void tintTurnsTheHueRoundTheWheel() {
        assertArrayEquals(new int[] {Color.GREEN, Color.RED, Color.WHITE},
                pixels(filters.applyTintEffect(row(Color.RED, Color.BLUE, Color.WHITE), 120)));
        // Hue 80 lies between yellow and green, so red falls to 255 * (120 - 80) / 60 = 170.
        assertEquals(Color.rgb(170, 255, 0), filters.applyTintEffect(row(Color.RED), 80).getPixel(0, 0));
    }

    @Test
    public void sepiaGreysThenAddsDepthTimesEachFactor() {
        assertEquals(Color.rgb(115, 106, 101), filters.applySepiaToningEffect(row(Color.rgb(100, 100, 100)), 10, 1.5, 0.60, 0.12).getPixel(0, 0));
        // Grey 240 plus 12, 8.7 and 21 gives 252, 249 and 261, which clamps to 255.
        assertEquals(Color.rgb(252, 249, 255), filters.applySepiaToningEffect(row(Color.rgb(240, 240, 240)), 10, 1.2, 0.87, 2.1).getPixel(0, 0));
        // Red greys to 76.2; adding 8.8, -66 and -90 gives 85, 10 and a negative blue clamped to
        // 0.
        assertEquals(Color.rgb(85, 10, 0), filters.applySepiaToningEffect(row(Color.rgb(255, 0, 0)), 10, 0.88, -6.6, -9).getPixel(0, 0));
    }

    @Test
    public void filtersReturnACopyOfTheSourcesSize() {
        int[] in = {Color.rgb(10, 20, 30), Color.rgb(200, 100, 50)};
        Bitmap src = row(in);
        Bitmap[] outs = {filters.applyGammaEffect(src, 2, 2, 2), filters.applyBrightnessEffect(src, 9), filters.applyBlackFilter(src),
                filters.applyDecreaseColorDepthEffect(src, 32), filters.applyBoostEffect(src, 1, 50), filters.applyGreyscaleEffect(src),
                filters.applyShadingFilter(src, Color.CYAN), filters.applyTintEffect(src, 80),
                filters.applySepiaToningEffect(src, 10, 1, 1, 1), ImageFilters.flip(src, 2)};
        for (Bitmap out : outs) {
            assertEquals(2, out.getWidth());
            assertEquals(1, out.getHeight());
        }
        // src is read after all ten calls, so none of them wrote into it.
        assertArrayEquals(in, pixels(src));
    }
}
