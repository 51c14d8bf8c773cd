/*
 * Drives EffectsActivity under Robolectric as a user would. open packs a test picture as PNG bytes
 * into the start intent, and tap clicks views found by their resource names. shown and written
 * read back the preview and the files the activity saves. The tests check that previews leave
 * activity.src alone until imagebutton2 commits them, that turns and flips commit at once, and
 * that save writes a gallery JPEG and hands the picture to ShareActivity.
 */
package com.syromex.picspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's jobs, started with a picture and driven by tapping its buttons. */
@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {
    /**
     * The photo is wider than tall, so a turned result shows up as width H instead of W.
     */
    private static final int W = 64, H = 48;
    private final Bitmap photo = picture(W, H);
    private EffectsActivity activity;

    /** A picture whose every pixel differs, so turns and mirrors show. */
    static Bitmap picture(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Every pixel differs: red is x * 4 (0 to 252) and green is y * 5 (0 to 235).
                picture.setPixel(x, y, Color.rgb(x * 4, y * 5, 128));
            }
        }
        return picture;
    }

    private void open(Bitmap picture) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the activity decodes exactly photo's pixels, and results that
        // ImageFilters builds from photo can match its previews.
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectsActivity.class);
        intent.putExtra("picture1", bytes.toByteArray());
        // setup runs create, start and resume, so the first screen exists before any check.
        activity = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
    }

    private View view(String id) {
        // A view that is not on the current screen gives null, which showing reports as false and
        // tap turns into a NullPointerException.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private void tap(String... ids) {
        for (String id : ids) {
            view(id).performClick();
        }
    }

    private boolean showing(String id) {
        return view(id) != null;
    }

    private Bitmap shown() {
        ImageView main = activity.findViewById(R.id.effect_main);
        return ((BitmapDrawable) main.getDrawable()).getBitmap();
    }

    private static Bitmap written(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        // Files are named after the button that wrote them plus .png, directly in the external
        // storage root.
        assertTrue(file + " written", file.exists());
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Test
    public void opensOnTheIconsShowingThePicture() {
        open(photo);
        assertTrue(showing("icon1") && showing("savebutton") && showing("imagebutton2"));
        assertTrue(shown().sameAs(photo));
    }

    @Test
    public void eachIconOpensItsPanelShowingSrc() {
        open(photo);
        String[][] panels = {{"icon1", "enhance2"}, {"icon2", "frame1"}, {"icon3", "r1"}, {"cropicon", "crop1"},
                {"squarefit", "square1"}, {"icon5", "v1"}, {"icon6", "imagebutton2"}, {"icon7", "thunder1"},
                {"icon8", "heart1"}, {"icon9", "sun1"}, {"icon10", "rain1"}, {"icon11", "effect1"}};
        for (String[] panel : panels) {
            tap(panel[0]);
            // Each second id exists only in its panel, and the absence of icon1 shows the icons
            // bar was replaced; onBackPressed returns to the icons before the next row.
            assertTrue(panel[0], showing(panel[1]) && !showing("icon1"));
            // Identity, not just equal pixels: a panel first displays src itself.
            assertSame(activity.src, shown());
            activity.onBackPressed();
        }
    }

    @Test
    public void applyWithNothingAppliedKeepsSrc() {
        open(photo);
        Bitmap src = activity.src;
        // With no pending result, applying must keep the very same src object and go back to the
        // icons.
        tap("icon1", "imagebutton2");
        assertSame(src, activity.src);
        assertTrue(showing("icon1"));
        assertSame(src, shown());
    }

    @Test
    public void backKeyReturnsToIconsAndKeepsTheResultPending() {
        open(photo);
        tap("icon10", "rain1");
        Bitmap result = shown();
        activity.onBackPressed();
        assertTrue(showing("icon1"));
        // Back shows the committed picture again, but the rain1 result stays pending, so a later
        // imagebutton2 still commits that exact bitmap.
        assertTrue(shown().sameAs(photo));
        tap("imagebutton2");
        assertSame(result, activity.src);
    }

    @Test
    public void closeFinishes() {
        open(photo);
        tap("backbutton2");
        assertTrue(activity.isFinishing());
    }

    /** The art lies solid over the middle of the photo (ring: round its edge) and the photo shows elsewhere. */
    private void assertOverlay(String panel, String button, int art, String file, boolean ring) {
        open(photo);
        tap(panel, button);
        Bitmap result = shown();
        assertEquals(W, result.getWidth());
        assertEquals(H, result.getHeight());
        Bitmap artwork = BitmapFactory.decodeResource(activity.getResources(), art);
        int artX = ring ? 0 : W / 2, artY = ring ? 0 : H / 2, photoX = ring ? W / 2 : 0, photoY = ring ? H / 2 : 0;
        // The art is read at the same relative spot, for example x = 32 of 64 at half the art's
        // width, so it must be scaled to the photo. With ring the art is checked at the corner and
        // the photo at the centre; without it, the other way round.
        assertEquals(artwork.getPixel(artX * artwork.getWidth() / W, artY * artwork.getHeight() / H),
                result.getPixel(artX, artY));
        assertEquals(photo.getPixel(photoX, photoY), result.getPixel(photoX, photoY));
        assertTrue(activity.src.sameAs(photo));
        assertEquals(W, written(file).getWidth());
    }

    @Test
    public void overlayArtCoversThePhotoAtItsSize() {
        // The heart button's file name frame1 is used as it stands.
        assertOverlay("icon8", "heart3", R.drawable.h3, "frame1", false);
    }

    @Test
    public void framesCoverThePhotoAtItsSize() {
        assertOverlay("icon2", "frame22", R.drawable.f22, "frame22", true);
    }

    @Test
    public void vignettesCoverThePhotoAtItsSize() {
        assertOverlay("icon5", "v3", R.drawable.border_12, "v3", true);
    }

    @Test
    public void twoOverlaysInARowDoNotStack() {
        open(photo);
        tap("icon10", "rain2");
        Bitmap alone = shown();
        // rain2 after rain1 matches rain2 alone, so each overlay is drawn on src, not on the
        // preview on screen.
        tap("rain1", "rain2");
        assertTrue(shown().sameAs(alone));
    }

    /** The square holds the picture centred, the extra row of an odd difference going below. */
    private Bitmap assertSquare(String panel, String button, int height) {
        open(picture(W, height));
        tap(panel, button);
        Bitmap square = shown();
        assertEquals(W, square.getWidth());
        assertEquals(W, square.getHeight());
        // For height 48 the gap is 16 and top is 8; for 47 the gap is 17, and integer division
        // leaves 8 rows above and 9 below.
        int top = (W - height) / 2;
        assertEquals(Color.rgb(0, 0, 128), square.getPixel(0, top));
        assertEquals(Color.rgb(252, (height - 1) * 5, 128), square.getPixel(W - 1, top + height - 1));
        // The rows just outside the picture must differ from its edge rows, showing it is neither
        // shifted nor stretched.
        assertNotEquals(Color.rgb(0, 0, 128), square.getPixel(0, top - 1));
        assertNotEquals(square.getPixel(W - 1, top + height - 1), square.getPixel(W - 1, top + height));
        assertEquals(255, Color.alpha(square.getPixel(0, 0)));
        assertEquals(255, Color.alpha(square.getPixel(W - 1, W - 1)));
        return square;
    }

    @Test
    public void squareOnABlurredCopy() {
        assertSquare("cropicon", "crop1", H);
        // Both square panels write square2.png.
        assertEquals(W, written("square2").getWidth());
    }

    @Test
    public void squareOnAFlatColour() {
        Bitmap square = assertSquare("squarefit", "square4", H);
        assertEquals(Color.rgb(254, 83, 83), square.getPixel(W / 2, 0));
        assertEquals(Color.rgb(254, 83, 83), square.getPixel(W / 2, W - 1));
        assertEquals(W, written("square2").getWidth());
    }

    @Test
    public void squareOfAnOddDifferencePutsTheExtraRowBelow() {
        Bitmap square = assertSquare("squarefit", "square1", H - 1);
        // With height 47, rows 0 to 7 and 55 to 63 are black backdrop, and row 54 holds the
        // photo's last row, y = 46, with green 230.
        assertEquals(Color.BLACK, square.getPixel(0, 7));
        assertEquals(Color.rgb(0, 5 * 46, 128), square.getPixel(0, 54));
        assertEquals(Color.BLACK, square.getPixel(0, 55));
    }

    @Test
    public void rotationsCommitAtOnceAndTurnEachWay() {
        open(photo);
        tap("icon3", "r1");
        // A clockwise turn sends the top-left pixel to x = H - 1 of the H-wide result. Two turns
        // send it to (W - 1, H - 1), and r2 turns back one step.
        assertEquals(photo.getPixel(0, 0), activity.src.getPixel(H - 1, 0));
        assertSame(activity.src, shown());
        tap("r1");
        assertEquals(photo.getPixel(0, 0), activity.src.getPixel(W - 1, H - 1));
        tap("r2");
        assertEquals(photo.getPixel(0, 0), activity.src.getPixel(H - 1, 0));
        assertEquals(H, written("r1").getWidth());
        tap("imagebutton2", "icon1", "enhance3");
        // The enhance preview is built from the turned src, so it is H wide.
        assertTrue(shown().sameAs(new ImageFilters().applyBrightnessEffect(activity.src, 80)));
        assertEquals(H, shown().getWidth());
    }

    @Test
    public void flipsCommitAtOnce() {
        open(photo);
        tap("icon3", "fhorizontal");
        // fhorizontal sends column 0 to W - 1 on both the top and bottom rows; fvertical then also
        // sends the top to the bottom.
        assertEquals(photo.getPixel(0, 0), activity.src.getPixel(W - 1, 0));
        assertEquals(photo.getPixel(0, H - 1), activity.src.getPixel(W - 1, H - 1));
        tap("fvertical");
        assertEquals(photo.getPixel(0, 0), activity.src.getPixel(W - 1, H - 1));
        assertSame(activity.src, shown());
        assertEquals(W, written("fvertical").getWidth());
    }

    /** Each button previews its filter of src, leaves src alone and writes its file. */
    private void assertFilters(String panel, Object[][] buttons) {
        open(photo);
        tap(panel);
        for (Object[] button : buttons) {
            tap((String) button[0]);
            // Each button is tapped while the panel stays open, and its preview must equal the
            // filter applied to photo, so it is computed from src and not from the previous
            // preview.
            assertTrue((String) button[0], shown().sameAs((Bitmap) button[1]));
            assertTrue(activity.src.sameAs(photo));
            assertEquals(W, written((String) button[0]).getWidth());
        }
    }

    @Test
    public void enhanceFiltersPreview() {
        ImageFilters filters = new ImageFilters();
        assertFilters("icon1", new Object[][] {
                {"enhance2", filters.applyGammaEffect(photo, 1.8, 1.8, 1.8)},
                {"enhance3", filters.applyBrightnessEffect(photo, 80)},
                {"enhance4", filters.applyBlackFilter(photo)},
                {"enhance5", filters.applyDecreaseColorDepthEffect(photo, 32)},
                {"enhance6", filters.applyDecreaseColorDepthEffect(photo, 64)},
                {"enhance7", filters.applyBoostEffect(photo, 3, 67)},
                {"enhance8", filters.applyBoostEffect(photo, 1, 40)}});
    }

    @Test
    public void effectsPreview() {
        ImageFilters filters = new ImageFilters();
        assertFilters("icon11", new Object[][] {
                {"effect1", filters.applyGreyscaleEffect(photo)},
                {"effect2", filters.applySepiaToningEffect(photo, 10, 1.5, 0.60, 0.12)},
                {"effect3", filters.applySepiaToningEffect(photo, 10, 1.2, 0.87, 2.1)},
                {"effect4", filters.applySepiaToningEffect(photo, 10, 0.88, 2.45, 1.43)},
                {"effect5", filters.applyShadingFilter(photo, Color.CYAN)},
                {"effect6", filters.applyShadingFilter(photo, Color.GREEN)},
                {"effect7", filters.applyShadingFilter(photo, Color.YELLOW)},
                {"effect8", filters.applyTintEffect(photo, 80)}});
    }

    @Test
    public void saveKeepsTheCommittedPictureInTheGalleryAndSharesIt() throws Exception {
        open(photo);
        File gallery = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile(), "PicsPro");
        tap("icon3", "r1", "imagebutton2", "savebutton");
        File[] saved = gallery.listFiles();
        // One file means save wrote once; the width H shows it holds the committed turn.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        assertEquals(H, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        Intent toShare = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        byte[] bytes = toShare.getByteArrayExtra("picture5");
        assertEquals(H, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());

        // Building ShareActivity from the intent save started runs its onCreate, so the chooser it
        // starts can be inspected.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        ImageView shownThere = share.findViewById(R.id.share_image);
        assertEquals(H, ((BitmapDrawable) shownThere.getDrawable()).getBitmap().getWidth());
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertNotNull(share.getContentResolver().openInputStream(stream));
    }
}
