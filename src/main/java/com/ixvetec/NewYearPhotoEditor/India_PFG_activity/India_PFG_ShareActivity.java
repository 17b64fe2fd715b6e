/*
 * Three buttons act on the picture: back closes this screen, home returns to the main activity,
 * and share offers the file through a chooser with a line naming the app and its store page.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.R;

import java.io.File;

/**
 * Shows a saved picture (extra "parth" is its path) and shares that file.
 */
public class India_PFG_ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_share);
        String path = getIntent().getStringExtra("parth");
        ImageView share_img = findViewById(R.id.share_img);
        // The static bitmap in India_PFG_Utils is preferred when set; otherwise the file at the
        // path is decoded, so the path must then name a readable image.
        share_img.setImageBitmap(India_PFG_Utils.IMAGE_FOR_SHARE != null ? India_PFG_Utils.IMAGE_FOR_SHARE : BitmapFactory.decodeFile(path));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.home_btn).setOnClickListener(view -> {
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing main activity
            // instead of stacking a new one.
            startActivity(new Intent(this, India_PFG_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        findViewById(R.id.share_btn).setOnClickListener(view -> {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", getString(R.string.app_name) + " Created By : http://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
            startActivity(Intent.createChooser(intent, "Share Image using"));
        });
    }
}
