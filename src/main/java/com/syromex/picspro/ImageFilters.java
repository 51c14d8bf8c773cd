/*
 * Gives EffectsActivity its picture transforms. rotate and flip hand an android Matrix to
 * Bitmap.createBitmap. Each colour method wraps its rule in a PixelFilter and passes it to the
 * shared filter helper, which runs it over a flat array of all pixels. argb and clamp then rebuild
 * every mapped pixel. The colour methods are instance methods and rotate and flip are static, but
 * no method keeps state between calls.
 */
package com.syromex.picspro;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

/**
 * Turns, mirrors and recolours pictures for EffectsActivity. Every method returns a new bitmap of
 * the source's size (turned by rotate) and leaves the source as it is. Channels clamp to 0-255 and
 * alpha is kept.
 */
public class ImageFilters {

    /** Maps one ARGB pixel to another. */
    private interface PixelFilter {
        int apply(int pixel);
    }

    /** Runs filter over every pixel of a copy of src. */
    private static Bitmap filter(Bitmap src, PixelFilter filter) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        // getPixels with stride width fills the array row by row, so index i is y * width + x.
        // Each pixel is mapped alone, with no neighbours, and the result is ARGB_8888 whatever
        // config src had.
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filter.apply(pixels[i]);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Builds a pixel from src's alpha and the given channels, each clamped to 0-255. */
    private static int argb(int src, double red, double green, double blue) {
        return Color.argb(Color.alpha(src), clamp(red), clamp(green), clamp(blue));
    }

    private static int clamp(double value) {
        // Math.round gives a long, so the bounds are compared as longs before the cast: 300.2
        // rounds to 300 and becomes 255, -3.6 rounds to -4 and becomes 0, and 127.5 rounds up to
        // 128.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    /** Turns the picture by degrees, clockwise for positive values. */
    public static Bitmap rotate(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The last argument turns on bilinear filtering; at 90 or 270 degrees the result's width
        // and height swap.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** Mirrors the picture: type 1 top to bottom, type 2 left to right. */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        // preScale takes x then y, so type 2 negates x and type 1 negates y; any other type scales
        // by 1 both ways and mirrors nothing.
        matrix.preScale(type == 2 ? -1 : 1, type == 1 ? -1 : 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** Gamma-corrects each channel by its own factor; factors above 1 lighten. */
    public Bitmap applyGammaEffect(Bitmap src, final double red, final double green, final double blue) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                // Each channel becomes 255 * (c / 255)^(1 / factor), so 0 and 255 never move; with
                // factor 1.8, 64 gives 0.251^0.556 = 0.464, which is 118.
                return argb(p, 255 * Math.pow(Color.red(p) / 255.0, 1 / red),
                        255 * Math.pow(Color.green(p) / 255.0, 1 / green),
                        255 * Math.pow(Color.blue(p) / 255.0, 1 / blue));
            }
        });
    }

    /** Adds value to each channel. */
    public Bitmap applyBrightnessEffect(Bitmap src, final int value) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                // value may be negative: 200 + 80 = 280 clamps to 255, and 10 - 20 = -10 clamps to
                // 0.
                return argb(p, Color.red(p) + value, Color.green(p) + value, Color.blue(p) + value);
            }
        });
    }

    /** Turns every pixel darker than mid grey black and keeps the rest. */
    public Bitmap applyBlackFilter(Bitmap src) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                // The sum is compared with 384: (127, 128, 128) sums to 383 and turns black, while
                // (128, 128, 128) is kept. argb keeps the pixel's alpha on the black.
                return Color.red(p) + Color.green(p) + Color.blue(p) < 3 * 128 ? argb(p, 0, 0, 0) : p;
            }
        });
    }

    /** Rounds each channel down to a multiple of bitOffset. */
    public Bitmap applyDecreaseColorDepthEffect(Bitmap src, final int bitOffset) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                // Integer division truncates, so with 32 the value 100 gives 3 * 32 = 96 and 255
                // gives 224. bitOffset must not be zero, and the results stay within 0-255, so
                // clamp changes nothing.
                return argb(p, Color.red(p) / bitOffset * bitOffset, Color.green(p) / bitOffset * bitOffset,
                        Color.blue(p) / bitOffset * bitOffset);
            }
        });
    }

    /** Raises the red (type 1), green (2) or blue (3) channel by percent. */
    public Bitmap applyBoostEffect(Bitmap src, final int type, final float percent) {
        // percent is a float, so this is not integer division: 40 gives a factor of 1.4, turning
        // 100 into 140 and 200 into 280, which clamps to 255. A type outside 1-3 multiplies every
        // channel by 1.
        final double factor = 1 + percent / 100;
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                return argb(p, Color.red(p) * (type == 1 ? factor : 1), Color.green(p) * (type == 2 ? factor : 1),
                        Color.blue(p) * (type == 3 ? factor : 1));
            }
        });
    }

    /** Replaces each pixel by its luminance. */
    public Bitmap applyGreyscaleEffect(Bitmap src) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                double grey = luminance(p);
                return argb(p, grey, grey, grey);
            }
        });
    }

    private static double luminance(int p) {
        // These are the ITU-R BT.601 luma weights and they sum to 1, so pure red gives 76.2, pure
        // green 149.7 and white stays 255.
        return 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
    }

    /** Greys each pixel, then adds depth times the red, green and blue factors to its channels. */
    public Bitmap applySepiaToningEffect(Bitmap src, final int depth, final double red, final double green,
            final double blue) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                double grey = luminance(p);
                // depth scales each factor after greying, so grey 100 with depth 10 and factors
                // 1.5, 0.60, 0.12 gives 115, 106 and 101. A negative factor darkens its channel,
                // down to 0.
                return argb(p, grey + depth * red, grey + depth * green, grey + depth * blue);
            }
        });
    }

    /** Keeps only the colour bits that color has, so Color.CYAN drops red. */
    public Bitmap applyShadingFilter(Bitmap src, final int color) {
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                // Or-ing 0xFF000000 into the mask keeps all of p's alpha bits whatever alpha color
                // has; Color.CYAN turns (200, 100, 50) into (0, 100, 50).
                return p & (color | 0xFF000000);
            }
        });
    }

    /** Turns each pixel's hue by degree. */
    public Bitmap applyTintEffect(Bitmap src, final int degree) {
        // One array serves every pixel; colorToHSV overwrites all three entries each time, so
        // nothing carries over between pixels.
        final float[] hsv = new float[3];
        return filter(src, new PixelFilter() {
            public int apply(int p) {
                Color.colorToHSV(p, hsv);
                // Red's hue 0 plus 80 gives 80, which HSVToColor turns into (170, 255, 0). Blue's
                // 240 plus 120 wraps to 0, which is red. Grey pixels have no saturation, so a hue
                // change does not alter them.
                hsv[0] = (hsv[0] + degree) % 360;
                return Color.HSVToColor(Color.alpha(p), hsv);
            }
        });
    }
}
