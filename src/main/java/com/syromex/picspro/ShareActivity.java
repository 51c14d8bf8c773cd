/*
 * Receives the edited picture as JPEG bytes and shows it in the share screen's image view. It then
 * inserts the picture into the device's media store and opens a system chooser with an ACTION_SEND
 * intent pointing at that stored copy.
 */
package com.syromex.picspro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the picture that EffectsActivity hands over as JPEG bytes under "picture5" and offers it
 * to other apps.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        byte[] bytes = getIntent().getByteArrayExtra("picture5");
        // The bytes are decoded once, and the same bitmap is both shown and stored.
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(picture);

        // Other apps read the picture through the content Uri the media store gives it.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), picture, "Edited picture", null);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // The chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(share, "Share picture"));
    }
}
