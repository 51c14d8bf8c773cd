package com.syromex.picspro;

import android.graphics.Bitmap;

/**
 * Sepia toning for EffectsActivity: a new bitmap of the source's size, the source kept.
 */
public class Imagefilters1 {

    /** Greys each pixel, then adds depth times the red, green and blue factors to its channels. */
    public Bitmap applySepiaToningEffect(Bitmap src, final int depth, final double red, final double green,
            final double blue) {
        return ImageFilters.filter(src, new ImageFilters.PixelFilter() {
            public int apply(int p) {
                double grey = ImageFilters.luminance(p);
                return ImageFilters.argb(p, grey + depth * red, grey + depth * green, grey + depth * blue);
            }
        });
    }
}
