/*
 * Runs EffectsActivity by hand under Robolectric, driven by system properties. It loads the
 * picture file's bytes unchanged into the start intent and replays the comma-separated taps on
 * whichever activity is on top. After each step, follow runs queued main-thread work and switches
 * to any of the app's own activities that were started. At the end it renders the top window to
 * screen.png and copies the app's files into the output folder, reporting only through printed
 * lines and those files.
 */
package com.syromex.picspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the host's part. Not a test (surefire's default patterns leave it out); run as
 * mvn -q test -Dtest=Launch -Dpicture=FILE -Dtaps=ID,ID,back -Dout=FOLDER
 * It starts EffectsActivity with the picture under "picture1", taps each named view (back is the
 * back key), starts the project's own activities that a tap asks for, prints any other intent, and
 * writes screen.png and a copy of every file the app wrote under external storage into FOLDER.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        byte[] picture = Files.readAllBytes(Paths.get(System.getProperty("picture")));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EffectsActivity.class);
        start.putExtra("picture1", picture);
        Activity top = Robolectric.buildActivity(EffectsActivity.class, start).setup().get();
        // Following right after setup catches activities started while the first screen is
        // created.
        top = follow(top);
        // An unset taps property splits into one empty string, which the loop skips, so only the
        // first screen is captured.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            if (tap.equals("back")) {
                top.onBackPressed();
            } else {
                View view = top.findViewById(top.getResources().getIdentifier(tap, "id", top.getPackageName()));
                if (view == null) {
                    throw new IllegalArgumentException("no view " + tap + " on the screen");
                }
                view.performClick();
            }
            top = follow(top);
        }

        File out = new File(System.getProperty("out", "target/launch"));
        out.mkdirs();
        View root = top.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view captures the whole window, not just the content view.
        root.draw(new Canvas(screen));
        try (OutputStream stream = new FileOutputStream(new File(out, "screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        copyTree(Environment.getExternalStorageDirectory().toPath(), out.toPath());
        // Both trees land in the same folder by relative path; where both hold the same path,
        // REPLACE_EXISTING lets the second copy win.
        copyTree(Environment.getExternalStoragePublicDirectory("").toPath(), out.toPath());
        System.out.println("finished: " + top.isFinishing() + "; wrote " + out.getAbsolutePath());
    }

    /** Starts what the activity asked for as the host would; returns the activity now on top. */
    private static Activity follow(Activity top) throws Exception {
        // Idling the main looper first runs posted work, which may start more activities.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent;
        while ((sent = shadowOf(top).getNextStartedActivity()) != null) {
            // A chooser or other intent without a component gets an empty name and is only
            // printed.
            String name = sent.getComponent() == null ? "" : sent.getComponent().getClassName();
            if (name.startsWith(Launch.class.getPackage().getName() + ".")) {
                System.out.println("started " + name);
                // The new activity becomes top and the loop reads its started intents; the
                // previous one stays created but is not checked again.
                top = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), sent).setup().get();
            } else {
                Bundle extras = sent.getExtras();
                System.out.println("sent " + sent + (extras == null || extras.isEmpty() ? "" : " " + extras));
            }
        }
        return top;
    }

    private static void copyTree(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Resolving the relative path as a string puts each file under the same subfolders
                // in the output folder.
                Path target = to.resolve(from.relativize(file).toString());
                Files.createDirectories(target.getParent());
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
