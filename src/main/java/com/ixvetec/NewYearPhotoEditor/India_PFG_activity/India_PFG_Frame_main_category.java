/*
 * Shows a single-column list of categories fetched from a server, together with a banner ad and a
 * media-permission check. onCreate builds the ad, asks for permission, wires the back arrow and
 * then calls init. init picks one of two request methods from the static flag
 * India_PFG_Utils.pass_int and passes it to loadCategories. loadCategories runs India_PFG_LoadCat
 * with a listener whose onStart and onEnd toggle the progress bar and recycler and fill the two
 * category lists, and setEmpty then builds the adapter from the image list. The ad view's pause,
 * resume and destroy calls follow the activity lifecycle.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_CategoryAdapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class India_PFG_Frame_main_category extends AppCompatActivity {


    /**
     * Hidden while a load runs and made visible only by setEmpty(true).
     */
    public RecyclerView JPE_Zone_bg_cat_recycler;

    public String type;
    public ImageView JPE_Zone_imgback;
    public CircularProgressBar JPE_Zone_pb_quote_by_cat;
    public FrameLayout adContainerView;
    public com.google.android.gms.ads.AdView adView;
    public ArrayList<India_PFG_ItemCat> Quotes;
    /**
     * Filled in onEnd from the loader's result and cleared in onStart, so a repeated load does not
     * append duplicates; setEmpty shuffles it and hands it to the adapter.
     */
    public ArrayList<India_PFG_ItemCat> JPE_Zone_arrayList_image_cat;
    public ArrayList<India_PFG_ItemCat> JPE_Zone_arrayList_text_cat;
    public India_PFG_Methods JPE_Zone_methods;

    /**
     * Evaluated once when the activity object is constructed, before onCreate runs, so this
     * instance does not pick up IDs changed later in the preference manager; loadBanner chooses
     * one of these three.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};

    /**
     * Must run after setContentView because it looks up views, and the lists are created before
     * loadCategories so the listener's clear and addAll calls have targets.
     */
    public void init() {
        JPE_Zone_bg_cat_recycler = findViewById(R.id.bg_cat_recycler);
        JPE_Zone_pb_quote_by_cat = findViewById(R.id.pb_quote_by_cat);
        JPE_Zone_methods = new India_PFG_Methods(this);
        JPE_Zone_arrayList_image_cat = new ArrayList<>();
        JPE_Zone_arrayList_text_cat = new ArrayList<>();
        Quotes = new ArrayList<>();

        // pass_int is a static flag shared across the app: 101 selects the get_cat_list request
        // and any other value selects get_cat_list1, while pass_int2 is set to 101 or 102 to
        // record which request was made.
        if (India_PFG_Utils.pass_int == 101) {
            loadCategories("get_cat_list");
            India_PFG_Utils.pass_int2 = 101;
        } else {
            loadCategories("get_cat_list1");
            India_PFG_Utils.pass_int2 = 102;
        }

    }

    /**
     * The 800 ms fade is set on the window early in onCreate, right after setContentView, so it
     * applies when this activity enters through a window transition.
     */
    public final void setupWindowAnimations() {
        Transition fade = new Fade();
        fade.setDuration(800);
        getWindow().setEnterTransition(fade);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_frame_main_category);
        setupWindowAnimations();
        // The container must be found before loadBanner, which clears it and adds the new ad view.
        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();
        checkAccess();
        JPE_Zone_imgback = findViewById(R.id.imgback);

        // The back arrow starts a new India_PFG_MainActivity without finishing this one, whereas
        // the system back button finishes it.
        JPE_Zone_imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(India_PFG_Frame_main_category.this, India_PFG_MainActivity.class);
                startActivity(intent);
            }
        });

        // Only ArrayIndexOutOfBoundsException is caught, so any other exception from init or the
        // load it starts propagates.
        try {
            init();
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * nextInt(3) returns 0, 1 or 2, so each of the three unit IDs is equally likely. The unit ID
     * and the size are set before loadAd because the Mobile Ads SDK needs both before it makes a
     * request, and a failed load is only logged.
     */
    public final void loadBanner() {

        Random random = new Random();
        int index = random.nextInt(BannerAD.length);

        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId(BannerAD[index]);
        // removeAllViews keeps the container holding a single ad view if loadBanner runs again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        adView.setAdSize(AdSize.LARGE_BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.println(Log.ASSERT, "Error", "errior" + loadAdError);
            }


        });
    }

    @Override
    public void onPause() {
        // The null check covers a call before loadBanner has assigned adView.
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
        // The ad view is destroyed before super so that its resources are released while the
        // activity is still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Does nothing when isConnectingToInternet returns false, so offline the list and progress bar
     * keep the visibility the layout gives them.
     */
    public final void loadCategories(String method) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            Log.e("#methodCat", method);
            new India_PFG_LoadCat(new India_PFG_CategoryListener() {
                @Override
                public void onStart() {
                    JPE_Zone_bg_cat_recycler.setVisibility(View.GONE);
                    JPE_Zone_pb_quote_by_cat.setVisibility(View.VISIBLE);
                    JPE_Zone_arrayList_image_cat.clear();
                    JPE_Zone_arrayList_text_cat.clear();
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemCat> arrayListImageCat, ArrayList<India_PFG_ItemCat> arrayListTextCat) {
                    if (getApplicationContext() != null) {
                        // There are three outcomes: success "1" with any verifyStatus other than
                        // "-1" shows the list; success "1" with "-1" opens the verify dialog with
                        // the server message; any other success value hides the list and shows a
                        // server-error toast.
                        if (success.equals("1")) {
                            if (!verifyStatus.equals("-1")) {
                                JPE_Zone_arrayList_image_cat.addAll(arrayListImageCat);
                                JPE_Zone_arrayList_text_cat.addAll(arrayListTextCat);
                                JPE_Zone_pb_quote_by_cat.setVisibility(View.INVISIBLE);
                                setEmpty(true);
                            } else {
                                JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            setEmpty(false);
                            JPE_Zone_methods.showToast(getString(R.string.err_server));
                        }
                        // Runs for every outcome, so the progress bar ends up gone even after the
                        // list or a dialog is shown, overriding the INVISIBLE set just above.
                        JPE_Zone_pb_quote_by_cat.setVisibility(View.GONE);
                    }

                }
            }, JPE_Zone_methods.getAPIRequest(method, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();

        }
    }

    /**
     * Called with true after a successful load and with false after a server failure. With true it
     * shows the recycler and binds a new adapter built from the shuffled image-category list, and
     * with false it only hides the recycler.
     */
    public final void setEmpty(Boolean loaded) {

        if (loaded) {
            JPE_Zone_bg_cat_recycler.setVisibility(View.VISIBLE);
            Collections.shuffle(JPE_Zone_arrayList_image_cat);
            RecyclerView.Adapter categoryAdapter = new India_PFG_CategoryAdapter(India_PFG_Frame_main_category.this, JPE_Zone_arrayList_image_cat, type);
            Log.e("#arraylistss", String.valueOf(JPE_Zone_arrayList_image_cat));

            // A GridLayoutManager with a span count of 1 lays the items out as a single column.
            JPE_Zone_bg_cat_recycler.setLayoutManager(new GridLayoutManager(India_PFG_Frame_main_category.this, 1));
            JPE_Zone_bg_cat_recycler.smoothScrollToPosition(JPE_Zone_arrayList_image_cat.size() - 1);
            JPE_Zone_bg_cat_recycler.setItemAnimator(new DefaultItemAnimator());
            JPE_Zone_bg_cat_recycler.setHasFixedSize(true);
            // Stable IDs are set before setAdapter because RecyclerView refuses that change once
            // the adapter has registered observers.
            categoryAdapter.setHasStableIds(true);
            JPE_Zone_bg_cat_recycler.setAdapter(categoryAdapter);

        } else {
            JPE_Zone_bg_cat_recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Back only finishes this activity, and any Exception or OutOfMemoryError thrown by finish is
     * swallowed.
     */
    @Override
    public void onBackPressed() {

        try {
            finish();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }

    /**
     * On API levels above Lollipop with the permission missing, a request is made only on API 33
     * and later, so on lower levels a missing permission leads to no request here.
     */
    public final void checkAccess() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission();
                }
            }
        }


    }

    /**
     * Both branches use request code 1: API 33 and later ask for READ_MEDIA_IMAGES, and earlier
     * levels ask for both storage permissions.
     */
    public final void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES

            }, 1);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

    }

    /**
     * Returns true on API 33 and later when READ_MEDIA_IMAGES is granted, and on earlier levels
     * only when both write and read storage are granted.
     */
    public final boolean checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);

            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


}
