/*
 * Application class that stores itself in a static field as the app-wide context, then at launch
 * sets up preferences, the ads SDK, the database and the saved night mode. Its activity callbacks
 * register the connectivity receiver in India_PFG_ADManageMethods when an activity resumes and
 * remove it when that activity pauses, so only the foreground activity holds it. One activity
 * pauses before the next resumes, so the shared static receiver and dialog fields are freed before
 * being overwritten. Moves to the background are counted in static fields of
 * India_PFG_AppOpenController.
 */
package com.ixvetec.NewYearPhotoEditor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AppOpenController;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_DBHelper;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_SharedPref;

public class India_PFG_MyAppControl extends Application implements Application.ActivityLifecycleCallbacks{

    public static India_PFG_MyAppControl context;
    public static India_PFG_AppOpenController mAppOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, because getContext and India_PFG_ADManageMethods.isNetworkConnected see null
        // until this runs.
        context = this;
        India_PFG_PREFPreference_Manager.init();
        // An empty VmPolicy builder produces a policy with no checks and no penalties, which
        // replaces whatever VM policy was active.
        android.os.StrictMode.VmPolicy.Builder builder = new android.os.StrictMode.VmPolicy.Builder();
        android.os.StrictMode.setVmPolicy(builder.build());

        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialisation finishes asynchronously, so mAppOpenManager stays null for some
                // time after onCreate returns, and any reader must allow for that.
                mAppOpenManager = new India_PFG_AppOpenController(context);
            }
        });

        android.os.StrictMode.VmPolicy.Builder builder1 = new android.os.StrictMode.VmPolicy.Builder();
        android.os.StrictMode.setVmPolicy(builder1.build());
        India_PFG_DBHelper dbHelper = new India_PFG_DBHelper(getApplicationContext());
        // The helper's onCreate is called directly with the writable database on every launch, not
        // only when the database is first created.
        dbHelper.onCreate(dbHelper.getWritableDatabase());

        String mode = new India_PFG_SharedPref(this).getDarkMode();
        // A null mode would throw here, and any value other than the three cases leaves the
        // default night mode unchanged.
        switch (mode) {
            case "on":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "off":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }

    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        System.out.println("AAA..." + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            India_PFG_ADManageMethods.NETWORK_RegisterNetworkReceiver(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            India_PFG_ADManageMethods.NETWORK_unregisterNetworkReceiver(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


    public static  India_PFG_MyAppControl getContext() {
        return context;
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // This level arrives when all of the app's UI has gone out of view, so each move to the
        // background adds one to the counter.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            India_PFG_AppOpenController.backgroundCount += 1;
            Log.e("#0TAG_trim", "app went to background" + "-" + India_PFG_AppOpenController.backgroundCount);
            India_PFG_AppOpenController.isInBackground = true;
        }
    }


}
