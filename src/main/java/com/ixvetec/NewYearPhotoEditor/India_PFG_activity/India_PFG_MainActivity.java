/*
 * Runs the app's home screen. onCreate inflates the layout, places a banner ad, asks for media
 * permissions, wires each tile to its screen and starts a remote category fetch that fills the
 * festival title and image. Most tiles pass through
 * India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks and start their activity only from
 * the listener's onAdDismissed callback, so navigation waits on the ad module. The four frame
 * tiles first write values into static fields of India_PFG_Utils for other code to read, and they
 * are gated by checkPermission, falling back to requestPermission. The banner AdView created in
 * loadBanner follows the activity's pause, resume and destroy callbacks.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat1;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Random;

public class India_PFG_MainActivity extends Activity {
    public ImageView JPE_Zone_btnAlbum;
    public ImageView JPE_Zone_Btn_Start, JPE_Zone_bt_start, JPE_Zone_festival_btn;
    public ImageView JPE_Zone_relese_btn;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later. A second press
     * while it is true lets the activity finish.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public CircularProgressBar JPE_Zone_progress_bar;
    public LinearLayoutManager JPE_Zone_layoutManager;
    /**
     * Assigned when the instance is constructed, so it is already set when onCreate hands it to
     * India_PFG_Methods.
     */
    public Activity activity = this;
    public India_PFG_Methods JPE_Zone_methods;
    public RelativeLayout rel1;
    public LinearLayout JPE_Zone_ll_about, JPE_Zone_ll_share, JPE_Zone_ll_privacy, JPE_Zone_ll_rate;
    public TextView festi_name;
    public AdView adView;
    /**
     * Built during field initialization, before onCreate runs, so it holds whatever the preference
     * manager returns at construction time. loadBanner picks one of these three unit ids at
     * random.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};
    public FrameLayout adContainerView;

    public static String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String[] permissionList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.jan_26_activity_main);

        // The container must be looked up before loadBanner, which clears it and adds the new
        // AdView to it.
        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();

        checkPermission();
        JPE_Zone_layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        JPE_Zone_bt_start = findViewById(R.id.ivstart);
        JPE_Zone_btnAlbum = findViewById(R.id.ivalbum);
        JPE_Zone_Btn_Start = findViewById(R.id.btn_start);
        JPE_Zone_festival_btn = findViewById(R.id.festival_btn);
        JPE_Zone_relese_btn = findViewById(R.id.relese_btn);
        JPE_Zone_progress_bar = findViewById(R.id.progress_bar);
        JPE_Zone_ll_about = findViewById(R.id.ll_about);
        JPE_Zone_ll_share = findViewById(R.id.ll_share);
        JPE_Zone_ll_privacy = findViewById(R.id.ll_privacy);
        JPE_Zone_ll_rate = findViewById(R.id.ll_rate);
        festi_name = findViewById(R.id.festi_name);
        rel1 = findViewById(R.id.rel1);
        // The helper is created only after the views are bound; the window calls below and
        // loadCategories depend on it.
        JPE_Zone_methods = new India_PFG_Methods(activity);
        JPE_Zone_methods.forceRTLIfSupported(getWindow());
        JPE_Zone_methods.setStatusColor(getWindow());
        // Asks for media permissions on first launch so the frame tiles are more likely to open at
        // once.
        checkAccess();

        // Shows an interstitial and opens India_PFG_MyImageCreationActivity once the ad is
        // dismissed. The about tile further down opens the same screen.
        JPE_Zone_btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(India_PFG_MainActivity.this, India_PFG_MyImageCreationActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        // The quotes screen gets the extra "quote" set to "start".
        findViewById(R.id.btquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(India_PFG_MainActivity.this, India_PFG_QuotesActivity.class);
                        intent.putExtra("quote", "start");
                        startActivity(intent);
                    }
                });


            }
        });
        // Writes down_int 103 and frm_int 100 before the permission check, so the values are set
        // even when navigation does not happen. Without permission it requests it, and on the
        // brands in the condition it also opens this app's details page in system settings in the
        // same click. If that settings screen cannot be resolved, the general
        // application-management screen opens instead.
        rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_Utils.down_int = 103;
                India_PFG_Utils.frm_int = 100;
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    // Permission is checked again when the ad closes, so a permission revoked
                    // while the ad was showing blocks navigation.
                    India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            if (checkPermission()) {
                                Intent intent = new Intent(getApplicationContext(), India_PFG_Frame_Festi_Activity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
        // Only frm_int is written here. pass_int and down_int keep whatever an earlier tile set.
        // The permission handling is the same as on the other frame tiles, and the destination is
        // India_PFG_App_Frame_Activity.
        JPE_Zone_bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_Utils.frm_int = 101;
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            if (checkPermission()) {
                                Intent intent = new Intent(India_PFG_MainActivity.this, India_PFG_App_Frame_Activity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });


        // Opens India_PFG_Frame_main_category with frm_int 102, pass_int 101 and down_int 101.
        JPE_Zone_Btn_Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_Utils.frm_int = 102;
                India_PFG_Utils.pass_int = 101;
                India_PFG_Utils.down_int = 101;
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            if (checkPermission()) {
                                startActivity(new Intent(getApplicationContext(), India_PFG_Frame_main_category.class));
                            }
                        }
                    });

                }
            }

        });

        // Has the same destination and flow as the start tile above. The only difference is the
        // values written: frm_int 103, pass_int 102 and down_int 102.
        JPE_Zone_festival_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_Utils.frm_int = 103;
                India_PFG_Utils.pass_int = 102;
                India_PFG_Utils.down_int = 102;
                if (!checkPermission()) {
                    try {
                        requestPermission();
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || Build.BRAND.equals("samsung") || Build.BRAND.equals("OPPO") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            if (checkPermission()) {
                                startActivity(new Intent(getApplicationContext(), India_PFG_Frame_main_category.class));
                            }
                        }
                    });
                }
            }

        });
        // Fetches the category list under the method name "get_cat_list__1". It fills the festival
        // name and image when it finishes, and does nothing when there is no connection.
        loadCategories("get_cat_list__1");
        // Sends plain text with the app name and a store-listing address built from this package
        // name. The intent goes straight to startActivity without a chooser.
        JPE_Zone_ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Created by : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        // Tries the store app's market scheme first. The flags open the listing in its own
        // document task rather than on this activity's stack.
        JPE_Zone_ll_rate.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (India_PFG_ADManageMethods.isOnline(India_PFG_MainActivity.this)) {
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        String packageName1 = getPackageName();
                        startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName1)));
                    }
                } else {
                    // Without a connection only a short toast is shown.
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        JPE_Zone_ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(India_PFG_MainActivity.this, India_PFG_MyImageCreationActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });


        findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_MainActivity.this, new India_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        startActivity(new Intent(India_PFG_MainActivity.this, India_PFG_SettingActivity.class));
                    }
                });
            }
        });

        // Reads the privacy address from preferences at click time and skips the launch when it is
        // null.
        JPE_Zone_ll_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (India_PFG_ADManageMethods.isOnline(India_PFG_MainActivity.this)) {
                        String url = India_PFG_PREFPreference_Manager.getPrivacy();
                        if (url != null) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("#eeee", e.getMessage());
                }
            }
        });
    }


    /**
     * When offline it returns at once, with no progress bar and no message.
     */
    public final void loadCategories(String methodName) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            Log.e("#methodCat1", methodName);
            new India_PFG_LoadCat1(new India_PFG_CategoryListener() {
                @Override
                public void onStart() {
                    // The progress bar stays visible until a successful, verified onEnd hides it.
                    // The error branches below leave it showing.
                    JPE_Zone_progress_bar.setVisibility(View.VISIBLE);
                }


                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemCat> arrayListCategory, ArrayList<India_PFG_ItemCat> arrayListSubCategory) {
                    // success "1" with any verifyStatus other than "-1" counts as a normal result.
                    // For example "1"/"0" shows the festival, "1"/"-1" shows the verify dialog,
                    // and "0" shows the server-error toast.
                    if (success.equals("1")) {
                        if (!verifyStatus.equals("-1")) {
                            JPE_Zone_progress_bar.setVisibility(View.GONE);
                            // The name and image come from static fields of India_PFG_LoadCat1,
                            // not from the onEnd arguments. The two category lists passed in are
                            // not used here.
                            festi_name.setText(India_PFG_LoadCat1.festival_name);
                            // Glide is tied to this activity, so no load starts once the
                            // activity is destroyed, and the bundled banner is shown until the
                            // remote image arrives.
                            if (!isDestroyed()) {
                                Glide.with(India_PFG_MainActivity.this).load(India_PFG_LoadCat1.festival_img).placeholder(R.drawable.jan_26_banner).into(JPE_Zone_relese_btn);
                            }
                            Log.e("#dirrr", India_PFG_LoadCat1.festival_img);
                        } else {
                            // The dialog shows the message string returned with the response.
                            JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                        }
                    } else {
                        JPE_Zone_methods.showToast(getString(R.string.err_server));
                    }
                }
            }, JPE_Zone_methods.getAPIRequest(methodName, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        }

    }

    /**
     * On API levels above LOLLIPOP, it asks for any media permission that has not been granted
     * yet.
     */
    public final void checkAccess() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission())
                requestPermission();
        }
    }

    /**
     * Uses request code 1 on both branches. This class does not override
     * onRequestPermissionsResult, so the outcome is seen only when a tile calls checkPermission
     * again.
     */
    public final void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, image access is requested as READ_MEDIA_IMAGES, and notification
            // permission is asked for together with it.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS}, 1);
        } else {
            // Before API 33, the legacy read and write storage pair is requested.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Picks one of the three preference-backed unit ids at random. For three entries nextInt
     * returns 0, 1 or 2, so index 1 uses the id from getAdmobBanner2.
     */
    public final void loadBanner() {
        Random random = new Random();
        int index = random.nextInt(BannerAD.length);
        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[index]);
        // Clears the container first so that only the new AdView stays in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // Unit id and size are both set before loadAd, which the Mobile Ads SDK requires.
        adView.setAdSize(AdSize.LARGE_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener is attached after loadAd and only logs a failure. The container keeps the
        // empty AdView, and no other unit id is tried.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.println(Log.ASSERT, "Error", "errior" + adError);
            }
        });
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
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

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.

        if (adView != null) {
            // Releases the AdView's resources before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The permissions checked here are the media ones of requestPermission (notifications are not
     * needed for the frames); if one list changes, the other has to change with it, or the buttons
     * keep asking for permission. The CAMERA entry in permissionList is not checked here.
     */
    public final boolean checkPermission() {
        // From API 33 on, READ_MEDIA_IMAGES alone decides the result. For example, images granted
        // with notifications denied still returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES);
            if (result1 == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            // Below API 33, both storage permissions must be granted. Write granted with read
            // denied returns false.
            int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // For example, a first press at 0 s shows the toast, and a second press at 1.5 s exits. A
        // second press at 2.5 s finds the flag already cleared and shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // A Handler on the main looper is created on each first press. The flag is reset on the UI
        // thread 2000 ms later.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

}
