/*
 * Lists the images saved in the app-named folder under the shared Pictures directory in a
 * two-column grid, or shows an empty-state text, under a large banner ad. onCreate builds the ad
 * and the grid, then getMyCreationImage refills the static IMAGEALLARY list through
 * India_PFG_Utils.listAllImages and hands it to India_PFG_ImageAdapter. The same method runs again
 * when read access is granted, so the grid rebuilds from a fresh scan. The banner follows the
 * activity's pause, resume and destroy.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_ImageAdapter;
import com.ixvetec.NewYearPhotoEditor.R;

import java.io.File;
import java.util.Collections;
import java.util.Random;

public class India_PFG_MyImageCreationActivity extends AppCompatActivity {
    public India_PFG_ImageAdapter JPE_Zone_myCreationAdapter;
    public RecyclerView JPE_Zone_Image_list;
    public TextView JPE_Zone_no_Image_list;
    public FrameLayout adContainerView;
    public AdView adView;
    /**
     * Three banner unit IDs are read from preferences when the activity is built, and loadBanner
     * picks one of them at random.
     */
    public String BannerAD[] = {India_PFG_PREFPreference_Manager.getAdmobBanner1(),
            India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};
    public int countitem = 0;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jan_26_my_creation__activity_);

        adContainerView = findViewById(R.id.ad_view_container);
        // The ad container must be found before this call, since loadBanner replaces its children.
        loadBanner();
        this.JPE_Zone_Image_list = findViewById(R.id.Image_list);
        this.JPE_Zone_no_Image_list = findViewById(R.id.no_Image_list);

        this.JPE_Zone_Image_list.setHasFixedSize(true);
        // The layout manager is set before getMyCreationImage attaches any adapter.
        this.JPE_Zone_Image_list.setLayoutManager(new GridLayoutManager(this, 2));
        getMyCreationImage();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A grant rebuilds the list; otherwise read access is asked for again while it is
            // still missing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getMyCreationImage();
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        }
    }

    /**
     * Scans Pictures/<app_name>. IMAGEALLARY is emptied first, so a second call after a permission
     * grant does not keep entries from an earlier scan. Whatever the list holds after
     * listAllImages decides which view shows, and the adapter is given that shared list object.
     */
    public final void getMyCreationImage() {
        India_PFG_Utils.IMAGEALLARY.clear();
        Collections.reverse(India_PFG_Utils.IMAGEALLARY);
        India_PFG_Utils.listAllImages(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getString(R.string.app_name)));
        // A null or empty list shows the text and hides the grid; otherwise the reverse happens
        // and a new adapter replaces any earlier one.
        if (India_PFG_Utils.IMAGEALLARY == null || India_PFG_Utils.IMAGEALLARY.size() <= 0) {
            this.JPE_Zone_no_Image_list.setVisibility(View.VISIBLE);
            this.JPE_Zone_Image_list.setVisibility(View.GONE);
        } else {
            this.JPE_Zone_no_Image_list.setVisibility(View.GONE);
            this.JPE_Zone_Image_list.setVisibility(View.VISIBLE);
            this.JPE_Zone_myCreationAdapter = new India_PFG_ImageAdapter(this, India_PFG_Utils.IMAGEALLARY);
            this.JPE_Zone_Image_list.setAdapter(this.JPE_Zone_myCreationAdapter);
        }
    }

    /**
     * nextInt(3) gives 0, 1 or 2, one index for each entry of BannerAD, so a draw of 2 uses the
     * third ID. The new AdView replaces whatever the container held and requests a large banner.
     * Load failures are only logged.
     */
    public final void loadBanner() {
        Random random = new Random();
        int bannerIndex = random.nextInt(3);

        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[bannerIndex]);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(AdSize.LARGE_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Log.println(Log.ASSERT, "Error", "errior" + error);
            }
        });
    }

    /**
     * The banner is paused before the activity pauses and resumed after it resumes, so it runs
     * only while the screen is active.
     */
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
        // Releases the AdView with the activity. The null check covers a destroy that comes before
        // loadBanner has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back only finishes this screen, and any Exception or OutOfMemoryError from finish is
     * swallowed.
     */
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    
}
