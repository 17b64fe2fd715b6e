/*
 * Shows the bitmap held in India_PFG_PhotoEdit_Activity.gallry_bm, lets the user mirror it
 * horizontally or vertically, and hosts a large banner ad. onCreate loads the banner, then copies
 * the gallery bitmap into the static sourceBitmap. Each flip button passes sourceBitmap to
 * flipImage or flipImageVertical and puts the result in the static flipbitmap and the image view.
 * The done button returns RESULT_OK with an empty Intent, and the ad view follows the activity's
 * pause, resume and destroy.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.Random;

public class India_PFG_FlipImageActivity extends AppCompatActivity {

    /**
     * Ad unit ids are read once, when the activity is constructed; loadBanner picks one of these
     * three entries.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};
    public AdView adView;
    public FrameLayout adContainerView;
    public ImageView JPE_Zone_flpimage;
    /**
     * Static, so both values outlive this activity instance; flipbitmap stays null until a flip
     * button is pressed.
     */
    public static Bitmap flipbitmap, sourceBitmap;
    public Bitmap flbitmap;
    /**
     * Each flag is true when the next press of its button should mirror and false when it should
     * show the unflipped source, so the two axes toggle independently.
     */
    public boolean flagForFlip = true;
    public boolean flagForFlipvrt = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_flipimage);
        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();
        JPE_Zone_flpimage = findViewById(R.id.flpimage);
        // Both flip handlers call getWidth on this bitmap, so gallry_bm must already be set when
        // this screen opens.
        sourceBitmap = India_PFG_PhotoEdit_Activity.gallry_bm;
        JPE_Zone_flpimage.setImageBitmap(sourceBitmap);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 onBackPressed();
            }
        });
        findViewById(R.id.flp_hori).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each flip always starts from sourceBitmap, so horizontal and vertical never combine:
                // flipping one way replaces any earlier flip the other way.
                flipbitmap = flipImage(sourceBitmap);
                JPE_Zone_flpimage.setImageBitmap(flipbitmap);
            }
        });
        findViewById(R.id.flp_ver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipbitmap = flipImageVertical(sourceBitmap);
                JPE_Zone_flpimage.setImageBitmap(flipbitmap);
            }
        });
        findViewById(R.id.doneflp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }
    public final void loadBanner() {
        Random rand = new Random();
        // nextInt(3) yields 0, 1 or 2, one index for each entry of BannerAD.
        int value = rand.nextInt(3);

        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[value]);
        // Clearing the container first keeps at most one ad view inside it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        adView.setAdSize(AdSize.LARGE_BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Failures are only logged; the empty ad view stays in the container.
                super.onAdFailedToLoad(adError);
                Log.println(Log.ASSERT, "Error", "errior" + adError);
            }
        });
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Works as a toggle: the first call returns a new mirrored copy and clears the flag, and the
     * second returns src itself and sets it again. For example, pressing horizontal, vertical,
     * then horizontal shows a mirrored image, then a vertically flipped one, then the plain
     * source, because the horizontal flag was left false.
     */
    public final Bitmap flipImage(Bitmap src) {
        if (flagForFlip) {
            Matrix matrix = new Matrix();
            matrix.preScale(-1.0f, 1.0f);
            // A scale of magnitude one keeps the copy at the source's width and height, and
            // filtering only smooths the sampled pixels.
            flbitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            flagForFlip = false;
        } else {
            flagForFlip = true;
            flbitmap = src;
        }
        return flbitmap;
    }

    public final Bitmap flipImageVertical(Bitmap src) {
        if (flagForFlipvrt) {
            Matrix matrix = new Matrix();
            matrix.preScale(1.0f, -1.0f);
            flbitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            flagForFlipvrt = false;
        } else {
            flagForFlipvrt = true;
            flbitmap = src;
        }
        return flbitmap;
    }
    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }
}
