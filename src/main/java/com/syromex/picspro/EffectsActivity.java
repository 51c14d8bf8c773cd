/*
 * Lets the user apply one edit at a time to a photo received as encoded bytes, preview it, commit
 * it, and then save or share the committed image. onCreate decodes the "picture1" extra into src
 * and shows the icons layout, and buttonClicked dispatches on the view id. Menu ids swap the
 * layout. Effect ids build a new bitmap from src (overlays, filters, padded squares or blurred
 * backdrops) and pass it to saveBitmap, which shows it, keeps it in bitmap and writes a PNG.
 * Inside buttonClicked, src changes only on imagebutton2, rotate and flip, so effects do not stack
 * until they are committed.
 */
package com.syromex.picspro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * All editing state lives in instance fields: src for the committed image and bitmap for the
 * latest preview. onCreate rebuilds src from the launching intent's extra, and nothing is written
 * to or read from savedInstanceState, so the only input this screen restores is the "picture1"
 * byte array.
 */
public class EffectsActivity extends AppCompatActivity {
    /**
     * These buttons are looked up in onCreate from the icons layout. They are not refreshed when
     * buttonClicked swaps layouts. The handler tells buttons apart by view id rather than through
     * these references.
     */
    public Button backbutton2;
    public Button savebutton;
    public Button imagebutton2;
    /**
     * This is the preview view with id effect_main. Every setContentView call builds a new view
     * tree, so each branch that swaps layout looks it up again. An old reference would point at a
     * view that is no longer on screen, and images set on it would not be seen.
     */
    public ImageView imgMain;
    public Drawable src3;
    /**
     * src is the committed image that every effect starts from. bmp holds the latest LayerDrawable
     * composite before it is handed to saveBitmap. src2 is only a temporary that is used while
     * bitmap is copied into src.
     */
    public Bitmap src, bmp, src2;

    /**
     * Blurs a copy of image scaled down to 40% with the RenderScript blur intrinsic at radius 24,
     * and returns that smaller bitmap, so callers must stretch it back up themselves. blur1 to
     * blur5 repeat these steps exactly and differ only in the radius (20, 15, 10, 4, 1).
     */
    public static Bitmap blur(Context ctx, Bitmap image) {
        float BITMAP_SCALE = 0.4f;
        // Example: a 1000x750 image becomes 400x300. Both sides of image must be at least 2
        // pixels, because 1 * 0.4 rounds to 0 and createScaledBitmap rejects a zero width or
        // height with an IllegalArgumentException.
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        // Passing false skips bilinear filtering during the shrink. The heavy blur that follows
        // hides the coarser sampling, and the shrink itself makes the blur cheaper and wider
        // relative to the image.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // The target bitmap has the same size and config as the scaled input, so the output
        // Allocation matches the shape and element type of the input Allocation, as the intrinsic
        // requires.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // A fresh RenderScript context is created and destroyed on every call, so no state carries
        // over between calls, and each call pays the setup cost again. The objects made from rs
        // below all belong to this context.
        RenderScript rs = RenderScript.create(ctx);
        // The intrinsic's element must match the element of the allocations it works on. For
        // ARGB_8888 bitmaps that element is U8_4, four unsigned 8-bit channels per pixel.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // The intrinsic accepts radii above 0 and up to 25. Because the blur runs on the 40% copy,
        // radius 24 spreads over about 24 / 0.4 = 60 pixels once the result is scaled back to the
        // input's width.
        theIntrinsic.setRadius(24);
        // The input must be set before forEach. forEach then writes the blurred pixels into
        // tmpOut, and they stay in RenderScript memory until copyTo moves them into outputBitmap.
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The objects are released only after copyTo, because destroying tmpOut first would leave
        // outputBitmap without the blurred pixels. rs is destroyed last because the allocations
        // and the intrinsic were all created from it.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();


        return outputBitmap;
    }

    /**
     * Same pipeline as blur with radius 20, which spreads to about 50 pixels at input scale.
     * overlay1 uses it for the crop2 button.
     */
    public static Bitmap blur1(Context ctx, Bitmap image) {
        float BITMAP_SCALE = 0.4f;
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(20);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();


        return outputBitmap;
    }

    /**
     * Radius 15 variant, about 15 / 0.4 = 37.5 pixels at input scale. overlay2 uses it for the
     * crop3 button.
     */
    public static Bitmap blur2(Context ctx, Bitmap image) {
        float BITMAP_SCALE = 0.4f;
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(15);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();


        return outputBitmap;
    }

    /**
     * Radius 10 variant, about 25 pixels at input scale. overlay3 uses it for the crop4 button.
     */
    public static Bitmap blur3(Context ctx, Bitmap image) {
        float BITMAP_SCALE = 0.4f;
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(10);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();


        return outputBitmap;
    }

    /**
     * Radius 4 variant, about 10 pixels at input scale. overlay4 uses it for the crop5 button.
     */
    public static Bitmap blur4(Context ctx, Bitmap image) {
        float BITMAP_SCALE = 0.4f;
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(4);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();


        return outputBitmap;
    }

    /**
     * Radius 1 variant, the smallest used here, about 2.5 pixels at input scale; overlay5 uses it
     * for crop6. With so little blur, most of the visible softening comes from the 40% downscale
     * and the later stretch back up.
     */
    public static Bitmap blur5(Context ctx, Bitmap image) {
        float BITMAP_SCALE = 0.4f;
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(ctx);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(1);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();


        return outputBitmap;
    }

    /**
     * Pads srcBmp onto a black square canvas whose side is the longer edge and centres the image
     * on it. No pixel of srcBmp is scaled or cropped. The square1 button uses it.
     * createSquaredBitmap2 to createSquaredBitmap8 keep these exact steps and change only the
     * fill.
     */
    private static Bitmap createSquaredBitmap1(Bitmap srcBmp) {
        // Example: for an 800x600 image, dim is 800, so the canvas is 800x800 and the image is
        // placed at (0, 100). This leaves black bands 100 rows tall above and below it. A square
        // input gets no padding at all.
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        // The result is always ARGB_8888, whatever config srcBmp has, so it can hold both the fill
        // colour and srcBmp's pixels.
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        // The canvas is filled before the image is drawn, so the fill only stays visible in the
        // padding bands. Drawing it afterwards would cover the photo.
        canvas.drawColor(Color.BLACK);
        // Integer division rounds the offset down. For 800x601, the top offset is 199 / 2 = 99, so
        // the lower band is one row taller than the upper band. A null paint draws the bitmap
        // unfiltered and at full opacity.
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * White-filled variant, used by the square2 button. Like square1, its result is written to
     * square2.png.
     */
    private static Bitmap createSquaredBitmap2(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * Fills the canvas with the opaque colour given by drawRGB(122, 115, 115) before centring
     * srcBmp; the square3 button uses it. Variants 4 to 8 differ from this one only in the RGB
     * triple they pass.
     */
    private static Bitmap createSquaredBitmap3(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBmp);
        canvas.drawRGB(122,115,115);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * Used by the square4 button. Its result is written to square2.png like squares 1 to 3, so
     * these four overwrite each other's file.
     */
    private static Bitmap createSquaredBitmap4(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBmp);
        canvas.drawRGB(254,83,83);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * Used by the square5 button. From here to createSquaredBitmap8, buttonClicked writes the
     * result to square3.png instead of square2.png.
     */
    private static Bitmap createSquaredBitmap5(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawRGB(215,253,169);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);


        return dstBmp;
    }

    /**
     * Used by the square6 button, and its result is written to square3.png.
     */
    private static Bitmap createSquaredBitmap6(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawRGB(94,228,169);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * Used by the square7 button, and its result is written to square3.png.
     */
    private static Bitmap createSquaredBitmap7(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawRGB(116,202,248);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }
    /**
     * Used by the square8 button, the last of the padded variants. drawRGB always fills with alpha
     * 255, so no part of the padding stays transparent.
     */
    private static Bitmap createSquaredBitmap8(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        canvas.drawRGB(240,179,252);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * Builds a dim x dim square whose padding shows a blurred, stretched copy of bmp1 instead of a
     * flat colour, with bmp1 itself centred on top at its own size. The crop1 button uses it with
     * the radius-24 blur. overlay1 to overlay5 repeat it with the other blur helpers.
     */
    private Bitmap overlay(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        // Passing this as the Context is why the overlay methods are instance methods, unlike the
        // static padded-square methods. The returned bitmap is only 40% of bmp1's size.
        Bitmap bur = blur(this, bmp1);

        // The whole blurred bitmap is stretched over the full canvas, which changes its aspect
        // ratio. Example: for a 1000x600 input the blur is 400x240 and is drawn at 1000x1000. That
        // scales it 2.5x across and about 4.17x down, so radius 24 spreads to roughly 60 px
        // horizontally and 100 px vertically.
        canvas.drawBitmap(bur, new Rect(0, 0, bur.getWidth(), bur.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        // The sharp image is drawn second so that it covers the centre of the backdrop. For a
        // 1000x600 input it sits at (0, 200), and the blur only shows in the 200-row bands above
        // and below it.
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * Radius-20 version of overlay. The crop2 button uses it, and the result is written to
     * square2.png.
     */
    private Bitmap overlay1(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Bitmap bur = blur1(this, bmp1);

        canvas.drawBitmap(bur, new Rect(0, 0, bur.getWidth(), bur.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * Radius-15 version of overlay. The crop3 button uses it, and the result is written to
     * square2.png.
     */
    private Bitmap overlay2(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Bitmap bur = blur2(this, bmp1);

        canvas.drawBitmap(bur, new Rect(0, 0, bur.getWidth(), bur.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * Radius-10 version of overlay. The crop4 button uses it, and the result is written to
     * square2.png.
     */
    private Bitmap overlay3(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Bitmap bur = blur3(this, bmp1);

        canvas.drawBitmap(bur, new Rect(0, 0, bur.getWidth(), bur.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * Radius-4 version of overlay, used by the crop5 button. From this one on, the crop results
     * are written to square3.png.
     */
    private Bitmap overlay4(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Bitmap bur = blur4(this, bmp1);

        canvas.drawBitmap(bur, new Rect(0, 0, bur.getWidth(), bur.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * Radius-1 version of overlay, used by the crop6 button and written to square3.png. Apart from
     * the softening caused by the downscale and stretch, the backdrop is nearly sharp.
     */
    private Bitmap overlay5(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Bitmap bur = blur5(this, bmp1);

        canvas.drawBitmap(bur, new Rect(0, 0, bur.getWidth(), bur.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * Same layout as overlay but with no blur at all. bmp1 itself, stretched over the full square,
     * is the backdrop. The crop7 button uses it, and it needs no Context even though it is an
     * instance method.
     */
    private Bitmap overlay6(Bitmap bmp1) {
        int dim = Math.max(bmp1.getWidth(), bmp1.getHeight());

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);

        // Example: a 1000x600 bmp1 is first drawn at 1000x1000 as the background. The unscaled
        // copy at (0, 200) then hides the middle, so only the stretched top and bottom of the
        // image show in the two bands. A square input is drawn twice in the same place and looks
        // unchanged.
        canvas.drawBitmap(bmp1, new Rect(0, 0, bmp1.getWidth(), bmp1.getHeight()),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        canvas.drawBitmap(bmp1, (dim - bmp1.getWidth()) / 2, (dim - bmp1.getHeight()) / 2, null);
        return dstBmp;
    }

    /**
     * This is where every effect's result ends up. It records the result, shows it, and writes it
     * as a PNG at the root of external storage under imageFileName. It never assigns src, so the
     * preview stays uncommitted until a branch copies bitmap into src.
     */
    private void saveBitmap(Bitmap bitmap, String imageFileName) {


        try {
            // bitmap is the shared hand-off. The rotate and flip branches read it right after this
            // call, and imagebutton2 reads it later, to commit the result into src.
            this.bitmap = bitmap;
            // The field and the preview are updated before any file work, so both change even if
            // opening or writing the file below throws.
            imgMain.setImageBitmap(bitmap);
            // Example: imageFileName "frame1" gives <storage root>/frame1.png. Many buttons reuse
            // the same name, so each write replaces the earlier file with that name instead of
            // adding a new one.
            String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + imageFileName + ".png";
            File fileImagePath = new File(imagePath);
            FileOutputStream fOut = new FileOutputStream(fileImagePath);
            // PNG is lossless, so the quality value of 90 does not change the output, and the
            // alpha channel is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.close();

        } catch (Exception e) {
            // Any failure, such as a missing permission or an I/O error, is printed and swallowed.
            // The caller gets no signal that the file was not written, but the preview has already
            // changed.
            e.printStackTrace();
        }
    }

    /**
     * Writes finalBitmap as a JPEG with a random name into a folder derived from the public
     * Pictures directory, then asks the media scanner to index it so that gallery apps can list
     * it. The savebutton branch calls it with src.
     */
    private void saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // replaceAll replaces every occurrence of "Pictures" in the path. It treats the argument
        // as a regex, which here matches the plain letters. Example: <root>/Pictures becomes
        // <root>/Pics, and the next step appends "Pro", which gives <root>/PicsPro.
        String str = root.replaceAll("Pictures", "Pics");

        System.out.println(str + " Root value in saveImage Function");
        File myDir = new File(str + "Pro");

        // mkdirs also creates any parent folders that do not exist yet, so one call sets up the
        // whole path.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // nextInt(10000) returns a value from 0 to 9999, for example Image-4821.jpg. Nothing keeps
        // the number unique from one save to the next.
        String fname = "Image-" + new Random().nextInt(10000) + ".jpg";
        File file = new File(myDir, fname);
        // If the random name is already taken, the older file is deleted first, so a repeated
        // number replaces that picture instead of appending to it.
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent areas of finalBitmap are flattened when it
            // is encoded. Quality 90 keeps the file smaller than PNG at some loss of detail.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            // The stream is flushed and closed before the scan is requested, so the scanner sees
            // the finished file.
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Asks the platform media scanner to index the new file. A null MIME type lets the scanner
        // work out the type from the file extension. The callback only logs, and uri is null when
        // the scan did not add the file to the media store.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });


        // This is the only assignment of Image_path in this class. It joins the external storage
        // root, two fixed folder names and the same fname.
        Image_path = Environment.getExternalStorageDirectory() + "/PhotoEditor/folder_name/" + fname;
        // Counts the entries in myDir, including the new file. The count is only used for the log
        // line.
        int imgCount = myDir.listFiles().length;
        System.out.println("Total images in Folder " + imgCount);

       }
     Bitmap over;
    Context context;
    int newWidth;
    EditText txt1;
    LinearLayout layouticonss;
    final int PIC_CROP = 1;
    LinearLayout l;
    RelativeLayout r,r2;
    Drawable drawable;
    public static final int SELECT_PHOTO = 100;
    private AlertDialog dialog;
    Uri imageUri;
    String ImagePath1;
    private String Image_path;


    Uri uri,URI;
    /**
     * MultiDex.install runs after super.attachBaseContext because it needs the attached base
     * context. It loads the app's secondary dex files on platforms without built-in multidex
     * support, before any class from those files is used.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }

    Intent CropIntent;
    /**
     * Holds the latest result passed to saveBitmap, or null before any effect has run. It survives
     * layout swaps and back presses, so imagebutton2 commits whatever was previewed last, even if
     * the user has since left that sub-menu.
     */
    Bitmap bitmap;
    /**
     * One click handler serves every button, matched by view id in a single if/else chain. Its
     * public void (View) signature is the one an XML onClick attribute needs. There are four kinds
     * of branch: save and back; menu ids that swap the layout; effect ids that preview a new
     * bitmap through saveBitmap; and ids that also commit that bitmap into src. An id that matches
     * no branch does nothing.
     */
    public void buttonClicked(View view) throws IOException{
        // A new ImageFilters instance is created on every click. Only the enhance and effect
        // branches call methods on it; rotate and flip are called statically on the class.
        ImageFilters Filter=new ImageFilters();
        // Saves and shares src, the committed image. A previewed effect is included only if
        // imagebutton2, rotate or flip has already copied it into src.
        if(view.getId()==R.id.savebutton) {
            saveImage(src);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bytes for the Intent are encoded separately at quality 80, so the shared image
            // is smaller and lossier than the quality-90 file that saveImage just wrote.
            src.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] bytes = stream.toByteArray();
            Intent i = new Intent(this, ShareActivity.class);
            // ShareActivity must read the bytes under this same "picture5" key.
            i.putExtra("picture5", bytes);
            startActivity(i);
        }
        else if(view.getId()==R.id.backbutton2) {

            // finish closes the activity. This is the way out, because onBackPressed is overridden
            // to return to the icon menu instead of closing.
            finish();



        }
        else if(view.getId()==R.id.icon2){
            // The menu branches from here to icon11 replace the whole view tree with a sub-layout
            // and bind its preview to src. Each of these layouts must contain a view with id
            // effect_main; otherwise findViewById returns null and setImageBitmap throws. They
            // show src rather than bitmap, so an uncommitted preview disappears from view while
            // bitmap still holds it.
            setContentView(R.layout.frames1);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
   }



    else if(view.getId()==R.id.icon1){
        setContentView(R.layout.enhance);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
 }
        else if(view.getId()==R.id.icon3){
            setContentView(R.layout.orientation);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
        }
        else if(view.getId()==R.id.cropicon){
            setContentView(R.layout.crop);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
        }
        else if(view.getId()==R.id.squarefit){
            setContentView(R.layout.square);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
        }
        else if(view.getId()==R.id.icon5){
            setContentView(R.layout.vignette);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
        }

        else if(view.getId()==R.id.icon6){
            setContentView(R.layout.sketches);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);

        }
        else if(view.getId()==R.id.icon7){
            setContentView(R.layout.thunder);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);

        }
        else if(view.getId()==R.id.icon8){
            setContentView(R.layout.heart);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);

        }
        else if(view.getId()==R.id.icon9){
            setContentView(R.layout.sunlight);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);

        }
        else if(view.getId()==R.id.icon10){
            setContentView(R.layout.rainbow);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);

        }
        else if(view.getId()==R.id.icon11){
            // icon11 opens the effects layout, whose filter branches come later in this chain. As
            // with every other menu, the preview starts again from src.
            setContentView(R.layout.effects);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);

        }




        else if(view.getId()==R.id.rain1){

            // Overlay branches share one pattern, repeated for the rain, sun, heart, thunder,
            // frame and v ids: a two-layer LayerDrawable with src at index 0 and a drawable
            // resource at index 1. LayerDrawable draws index 0 first, so the resource lands on top
            // of the photo and its transparent areas let the photo show through.
            Drawable[] layers = new Drawable[2];
            // BitmapDrawable only draws src, and src itself is not modified by the composite.
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain1);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // bmp is a blank bitmap with the same size and config as src, and it receives the
            // composite. The result therefore keeps src's dimensions and pixel format, not those
            // of the overlay resource.
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            // Setting the bounds to src's size makes both layers fill that rectangle, so the
            // overlay is stretched to the photo whatever its own size. For example, an overlay
            // made at 1080x1080 is drawn at 1200x800 on a 1200x800 photo, which distorts its
            // aspect.
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            // Drawing has to come after setBounds. A Drawable's bounds start out empty, and with
            // empty bounds nothing would be drawn into bmp.
            layerDrawable.draw(canvas);
            // This is only a preview: bmp goes to the bitmap field and to the screen, while src
            // stays as it was. All rain, sun, heart and thunder branches, plus frame1, pass the
            // name frame1, so they all write over the same frame1.png.
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain2){

            // rain2 to rain36 repeat rain1 step for step and differ only in the rainN drawable
            // they load. A change to how overlays are composited has to be made in every copy.
            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain2);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain3){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain3);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain4){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain4);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain5){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain5);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain6){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain6);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain7){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain7);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain8){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain8);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain9){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain9);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain10){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain10);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain11){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain11);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain12){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain12);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain13){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain13);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain14){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain14);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain15){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain15);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain16){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain16);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain17){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain17);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }

        else if(view.getId()==R.id.rain18){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain18);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain19){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain19);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain20){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain20);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain21){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain21);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain22){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain22);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain23){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain23);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain24){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain24);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain25){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain25);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain26){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain26);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain27){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain27);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain28){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain28);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain29){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain29);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain30){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain30);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain31){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain31);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain32){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain32);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain33){

            Drawable[] layers = new Drawable[2];

            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain33);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }

        else if(view.getId()==R.id.rain34){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain34);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain35){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain35);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.rain36){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.rain36);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }



        else if(view.getId()==R.id.sun1){

            // sun1 to sun21 follow the same overlay pattern with the sunN drawables. They also
            // preview only and write frame1.png.
            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun1);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun2){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun2);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }

        else if(view.getId()==R.id.sun3){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun3);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun4){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun4);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun5){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun5);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }

        else if(view.getId()==R.id.sun6){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun6);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun7){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun7);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }

        else if(view.getId()==R.id.sun8){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun8);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun9){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun9);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun10){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun10);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun11){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun11);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun12){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun12);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun13){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun13);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun14){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun14);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun15){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun15);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun16){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun16);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun17){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun17);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }

        else if(view.getId()==R.id.sun18){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun18);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun19){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun19);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun20){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun20);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }
        else if(view.getId()==R.id.sun21){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.sun21);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

        }



        else if(view.getId()==R.id.heart1){

            // The heart branches handle ids heart1 to heart9 and heart11 with drawables h1 to h9
            // and h11. They use the same overlay pattern and the same frame1.png file.
            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h1);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");  }   else if(view.getId()==R.id.heart2){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h2);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }   else if(view.getId()==R.id.heart3){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h3);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }   else if(view.getId()==R.id.heart4){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h4);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }   else if(view.getId()==R.id.heart5){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h5);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }

        else if(view.getId()==R.id.heart6){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h6);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }

        else if(view.getId()==R.id.heart7){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h7);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }

        else if(view.getId()==R.id.heart8){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h8);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }

        else if(view.getId()==R.id.heart9){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h9);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }

        else if(view.getId()==R.id.heart11){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.h11);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");     }




       else if(view.getId()==R.id.thunder1){

        // The thunder branches cover thunder1, thunder2, thunder4 and thunder6 to thunder12, with
        // drawables t1, t2, t4 and t6 to t12. All of them only preview and write frame1.png.
        Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(this.getResources(), src);
        layers[1] = this.getResources().getDrawable(R.drawable.t1);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

        //To Fit the Photo Size
        layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
        Canvas canvas = new Canvas(bmp);
        layerDrawable.draw(canvas);
        saveBitmap(bmp,"frame1");

           }


        else if(view.getId()==R.id.thunder2){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t2);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }

        else if(view.getId()==R.id.thunder4){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t4);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }

        else if(view.getId()==R.id.thunder6){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t6);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }


        else if(view.getId()==R.id.thunder7){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t7);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }

        else if(view.getId()==R.id.thunder8){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t8);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }


        else if(view.getId()==R.id.thunder9){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t9);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }


        else if(view.getId()==R.id.thunder10){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t10);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }


        else if(view.getId()==R.id.thunder11){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t11);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }


        else if(view.getId()==R.id.thunder12){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.t12);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");

           }



        else if(view.getId()==R.id.frame1){

            // The frame branches use drawables f1 to f6, f8 and f22. Unlike the other overlay
            // groups, they name the file after the id: frame2 writes frame2.png and frame22 writes
            // frame22.png. frame1 shares frame1.png with the rain, sun, heart and thunder groups.
            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f1);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame1");}

        else if(view.getId()==R.id.frame2){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f2);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame2");}

        else if(view.getId()==R.id.frame3){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f3);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame3");}

        else if(view.getId()==R.id.frame4){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f4);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame4");}

        else if(view.getId()==R.id.frame5){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f5);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame5");}

        else if(view.getId()==R.id.frame6){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f6);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame6");}

        else if(view.getId()==R.id.frame8){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f8);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame8");}

        else if(view.getId()==R.id.frame22){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.f22);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"frame22");}






        else if(view.getId()==R.id.r1){          saveBitmap(ImageFilters.rotate(src,-270), "r1");
            // Rotation is committed at once. saveBitmap stored the rotated result in bitmap, and
            // it is copied into src here, so a second r1 rotates the already rotated image. r1
            // passes -270 and r2 passes 270 to ImageFilters.rotate, and both write r1.png.
            src2=bitmap;
            src=src2;



        }   else if(view.getId()==R.id.r2){          saveBitmap(ImageFilters.rotate(src,270), "r1");
        // Same commit step as r1, with 270 passed in place of -270. After this, src, src2 and
        // bitmap all refer to the same Bitmap.
        src2=bitmap;
        src=src2;



    }
        else if(view.getId()==R.id.fhorizontal){          saveBitmap(ImageFilters.flip(src,2), "fhorizontal");
            // Flips are also committed immediately. fhorizontal passes mode 2 to ImageFilters.flip
            // and writes fhorizontal.png, so pressing it twice flips the already flipped src.
            src2=bitmap;
            src=src2;



        }
        else if(view.getId()==R.id.fvertical){          saveBitmap(ImageFilters.flip(src,1), "fvertical");
            // fvertical passes mode 1, writes fvertical.png, and is committed into src in the same
            // way as the other rotate and flip branches.
            src2=bitmap;
            src=src2;



        }
        else if(view.getId()==R.id.v1){

            // v1 to v4 overlay the border_10 to border_13 drawables using the same LayerDrawable
            // pattern. Each writes a file named after its id, from v1.png to v4.png.
            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.border_10);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"v1");}
 else if(view.getId()==R.id.v2){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.border_11);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"v2");}
        else if(view.getId()==R.id.v3){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.border_12);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"v3");}
        else if(view.getId()==R.id.v4){

            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(this.getResources(), src);
            layers[1] = this.getResources().getDrawable(R.drawable.border_13);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            //To Fit the Photo Size
            layerDrawable.setBounds(0, 0,  src.getWidth(), src.getHeight());
            Canvas canvas = new Canvas(bmp);
            layerDrawable.draw(canvas);
            saveBitmap(bmp,"v4");}





        else if(view.getId()==R.id.enhance2){
            // The enhance and effect branches only preview. They start from src and do not commit,
            // so pressing enhance3 and then effect1 gives the applyGreyscaleEffect result of src,
            // not of the brightened image. Press imagebutton2 in between to stack effects. Here
            // all three gamma arguments are 1.8.
            saveBitmap(Filter.applyGammaEffect(src,1.8,1.8,1.8), "enhance2");

        }
        else if(view.getId()==R.id.enhance3){
            // Passes 80 to applyBrightnessEffect and writes enhance3.png.
            saveBitmap(Filter.applyBrightnessEffect(src,80), "enhance3");

        }


        else if(view.getId()==R.id.enhance4){
            // applyBlackFilter takes only the bitmap; the result is written to enhance4.png.
            saveBitmap(Filter.applyBlackFilter(src), "enhance4");

        }
        else if(view.getId()==R.id.enhance5){
            // enhance5 and enhance6 call the same method with 32 and 64, and each writes a file
            // named after its own id.
            saveBitmap(Filter.applyDecreaseColorDepthEffect(src,32), "enhance5");

        }


        else if(view.getId()==R.id.enhance6){
            saveBitmap(Filter.applyDecreaseColorDepthEffect(src,64), "enhance6");

        }
        else if(view.getId()==R.id.enhance7){
            // enhance7 passes (3, 67) and enhance8 passes (1, 40) to applyBoostEffect. Each result
            // is written to its own file.
            saveBitmap(Filter.applyBoostEffect(src,3,67), "enhance7");

        }
        else if(view.getId()==R.id.enhance8){
            saveBitmap(Filter.applyBoostEffect(src,1,40), "enhance8");

        }

        else if(view.getId()==R.id.effect1){
            saveBitmap(Filter.applyGreyscaleEffect(src), "effect1");

        }


        else if(view.getId()==R.id.effect2){
            // effect2 to effect4 call applySepiaToningEffect with the same first argument, 10, and
            // different values for the three trailing doubles.
            saveBitmap(Filter.applySepiaToningEffect(src,10,1.5,0.60,0.12), "effect2");

        }
        else if(view.getId()==R.id.effect3){
            saveBitmap(Filter.applySepiaToningEffect(src,10,1.2,0.87,2.1), "effect3");

        }
        else if(view.getId()==R.id.effect4){
            saveBitmap(Filter.applySepiaToningEffect(src,10,0.88,2.45,1.43), "effect4");

        }
        else if(view.getId()==R.id.effect5){
            // effect5 to effect7 pass Color.CYAN, Color.GREEN and Color.YELLOW to
            // applyShadingFilter, and each writes its own file.
            saveBitmap(Filter.applyShadingFilter(src,Color.CYAN), "effect5");

        }
        else if(view.getId()==R.id.effect6){
            saveBitmap(Filter.applyShadingFilter(src,Color.GREEN), "effect6");

        }
        else if(view.getId()==R.id.effect7){
            saveBitmap(Filter.applyShadingFilter(src,Color.YELLOW), "effect7");

        }
        else if(view.getId()==R.id.effect8){
            // The last filter branch passes 80 to applyTintEffect and writes effect8.png.
            saveBitmap(Filter.applyTintEffect(src,80), "effect8");

        }



        else if(view.getId()==R.id.imagebutton2){
            // This commits the preview. If no effect has run yet, bitmap is null and falls back to
            // src, so src stays the same. Afterwards bitmap and src refer to the same Bitmap
            // object, and the next effect starts from the committed image.
            if(bitmap==null)
                bitmap=src;
            src2=bitmap;
            src=src2;
            // Returns to the icons menu and looks up the preview view again, because
            // setContentView has built a new tree.
            setContentView(R.layout.icons);
            imgMain = findViewById(R.id.effect_main);
            imgMain.setImageBitmap(src);
        }


        else if(view.getId()==R.id.crop1){

            // crop1 to crop7 select overlay to overlay6, from blur radius 24 down to no blur. Each
            // returns a square whose side is src's longer edge. Like the other effects, these only
            // preview.
            saveBitmap(overlay(src),"square2");
        }
        else if(view.getId()==R.id.crop2){

            saveBitmap(overlay1(src),"square2");

        }
        else if(view.getId()==R.id.crop3){

            saveBitmap(overlay2(src),"square2");

        }


        else if(view.getId()==R.id.crop4){

            saveBitmap(overlay3(src),"square2");

        }
        else if(view.getId()==R.id.crop5){

            // From crop5 on, the file name is square3.png; crop1 to crop4 share square2.png.
            saveBitmap(overlay4(src),"square3");

        }



        else if(view.getId()==R.id.crop6){

            saveBitmap(overlay5(src),"square3");

        }




        else if(view.getId()==R.id.crop7){

            // crop7 uses overlay6, whose backdrop is the stretched image without any blur.
            saveBitmap(overlay6(src),"square3");

        }


        else if(view.getId()==R.id.square1){


            // square1 to square8 map to createSquaredBitmap1 to createSquaredBitmap8. square1 to
            // square4 write square2.png and square5 to square8 write square3.png. These are the
            // same names the crop branches use, so a crop result and a square result can overwrite
            // each other's file.
            saveBitmap(createSquaredBitmap1(src),"square2");




        }
        else if(view.getId()==R.id.square2){


            saveBitmap(createSquaredBitmap2(src),"square2");




        }
        else if(view.getId()==R.id.square3){


            saveBitmap(createSquaredBitmap3(src),"square2");




        }
        else if(view.getId()==R.id.square4){


            saveBitmap(createSquaredBitmap4(src),"square2");




        }



        else if(view.getId()==R.id.square5){


            saveBitmap(createSquaredBitmap5(src),"square3");




        }




        else if(view.getId()==R.id.square6){


            saveBitmap(createSquaredBitmap6(src),"square3");




        }




        else if(view.getId()==R.id.square7){


            saveBitmap(createSquaredBitmap7(src),"square3");




        }
        else if(view.getId()==R.id.square8){


            // This is the last branch in the chain. A click on any id not listed above reaches the
            // end of the method without any effect.
            saveBitmap(createSquaredBitmap8(src),"square3");




        }


       }


    @Override
    public void onBackPressed() {
        // Back does not call super, so it never closes the activity. It always switches to the
        // icons layout and shows src, leaving whichever sub-menu was open. Only backbutton2 closes
        // the screen.
        setContentView(R.layout.icons);
        imgMain = findViewById(R.id.effect_main);
        imgMain.setImageBitmap(src);
    }        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icons);
        // The launching intent must carry a byte array under "picture1". getExtras returns null
        // when there are no extras, and byteArray.length needs a non-null array.
        Bundle extras = getIntent().getExtras();
        byte[] byteArray = extras.getByteArray("picture1");
        // decodeByteArray returns null when the bytes cannot be decoded. Every later branch reads
        // src's size or pixels, so valid image bytes are a precondition for the whole screen.
        src = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        // The first preview shows the decoded src, and bitmap stays null until the first effect
        // runs.
        imgMain=findViewById(R.id.effect_main);
        imgMain.setImageBitmap(src);
        // The buttons are looked up after setContentView, so they come from the icons layout set
        // just above.
        savebutton = findViewById(R.id.savebutton);
        imagebutton2 = findViewById(R.id.imagebutton2);
        backbutton2 = findViewById(R.id.backbutton2);
    }
}
