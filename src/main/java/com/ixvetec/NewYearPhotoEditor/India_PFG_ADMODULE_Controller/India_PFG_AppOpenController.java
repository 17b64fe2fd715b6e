/*
 * Tracks whether the app is in the foreground or background, and loads and shows an app-open ad
 * when the process starts. The constructor registers the instance for per-activity callbacks,
 * which keep currentActivity and a background counter up to date. It also registers it as an
 * observer of the process lifecycle, whose start event calls showAdIfAvailable. That method either
 * shows the held ad on the current activity or calls fetchAd, which loads ad unit IDs from the
 * preference manager and falls back through up to three IDs on failure. Most counters and flags
 * are static, so they are shared by every instance.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;

public class India_PFG_AppOpenController implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    /**
     * Holds the one loaded ad; null means none is ready, which is what isAdAvailable tests. It is
     * cleared after the ad is dismissed or fails to show.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Last callback assigned by fetchAd. The fallback loads inside each callback pass this field,
     * so they use whichever callback was assigned most recently.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final India_PFG_MyAppControl appController;
    public Activity currentActivity;
    /**
     * True from the moment the ad appears until it is dismissed; while true, showAdIfAvailable
     * does not call show again.
     */
    public static boolean isInAdopen=false;

    public static boolean isShowingAd = false;
    /**
     * Started minus stopped activities; reaching zero on a stop marks the app as going to the
     * background.
     */
    public int activityReferences = 0;
    /**
     * Taken from the activity being stopped, so a stop caused by a configuration change such as
     * rotation is not counted as leaving the app.
     */
    public boolean isActivityChangingConfigurations = false;
    /**
     * Position in the three-ID fallback chain: 0 while the first ID loads or nothing is loading, 1
     * while the second ID loads, 2 while the third loads.
     */
    public static int appopencount=0;
    public static String appstate="foreground";

    public static boolean isInBackground = false;
    public static boolean clickgo=false;
    /**
     * Number of trips to the background since the process began; showAdIfAvailable shows an ad
     * only when this is a multiple of the stored AppOpenCount.
     */
    public static int backgroundCount=0;


    public India_PFG_AppOpenController(India_PFG_MyAppControl appController) {

        this.appController = appController;
        appController.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle delivers ON_START when the app as a whole comes to the
        // foreground, which leads to onStart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        currentActivity=activity;
        // Only a start that brings the count from zero counts as entering the foreground. After a
        // rotation the flag set in onActivityStopped is still true, so the state is left
        // unchanged.
        if(++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            appstate="foreground";
        }


    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

        // Clears the flag set in onActivityStopped on the first resume after returning.
        if (isInBackground) {

            Log.e("#0foreground","app went to foreground"+backgroundCount);
            isInBackground = false;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        // Example: a single activity is rotated. Its stop, with changing true, takes the count
        // from 1 to 0 but backgroundCount stays the same, and the recreated activity's start takes
        // the count back to 1.
        isActivityChangingConfigurations=activity.isChangingConfigurations();
        --activityReferences;
        if( activityReferences == 0 && !isActivityChangingConfigurations) {

            backgroundCount++;
            Log.e("#0TAG","background-"+backgroundCount);
            appstate="background";
            isInBackground = true;

        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared when any activity is destroyed and set again by the next start
        // or resume.
        currentActivity=null;
    }

    /**
     * Starts loading an app-open ad unless one is already held. The stored IsAdmobID picks one of
     * four branches, "0" to "3", and any other value loads nothing. Each branch builds a callback
     * and loads the first ID only when no fallback chain is running.
     */
    public void fetchAd() {
        try {
            if (isAdAvailable()) {
                return;
            }
            // Branch "0" builds every request with AdManagerAdRequest.
            if(India_PFG_PREFPreference_Manager.getIsAdmobID().equals("0")){
                loadCallback =
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                Log.e("#0adopn_loadd00", String.valueOf(ad));
                                // A success at any step resets the chain, so the next fetch starts
                                // again from the first ID.
                                appopencount=0;
                                appOpenAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // Example: ID 1 fails, so the count goes from 0 to 1 and ID 2
                                // loads. ID 2 fails, so the count becomes 2 and ID 3 loads. ID 3
                                // fails, the count is 2, so it resets to 0 and no further load
                                // happens until fetchAd is called again.
                                if(appopencount==2){

                                    appopencount=0;

                                } else {
                                    appopencount = appopencount + 1;

                                    if(appopencount==1) {
                                        Log.e("#0adopn_appman_2", String.valueOf(appopencount));
                                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen2(), getAdRequestAppManager(),
                                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                                    }
                                    if(appopencount==2){

                                        Log.e("#0adopn_appman_3", String.valueOf(appopencount));
                                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen3(), getAdRequestAppManager(),
                                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                                    }
                                }
                            }

                        };
                // A nonzero count means a fallback load is still in flight, so only the callback
                // is replaced and no new load begins.
                if(appopencount==0) {

                    Log.e("#0adopn_appman_1", String.valueOf(India_PFG_PREFPreference_Manager.getAdmobAppOpen1()));
                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen1(), getAdRequestAppManager(),
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }


            }
            // Branch "1" uses AdRequest for the first ID and AdManagerAdRequest for both
            // fallbacks.
            if(India_PFG_PREFPreference_Manager.getIsAdmobID().equals("1")){
            loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {

                        Log.e("#0adopn_loadd", String.valueOf(ad));

                        appopencount=0;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        if(appopencount==2){

                            appopencount=0;

                        } else {
                            appopencount = appopencount + 1;

                            if(appopencount==1) {
                                Log.e("#0adopn_appman_2", String.valueOf(appopencount));
                                AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen2(), getAdRequestAppManager(),
                                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                            }
                            if(appopencount==2){

                                Log.e("#0adopn_appman_3", String.valueOf(appopencount));
                                AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen3(), getAdRequestAppManager(),
                                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                            }
                        }
                    }

                };
                if(appopencount==0) {
                    Log.e("#0adopn_admb_1", String.valueOf(appopencount));
                    AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen1(), getAdRequest(),
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }

            } if(India_PFG_PREFPreference_Manager.getIsAdmobID().equals("2")){
                // Branch "2" uses AdRequest for the first and second IDs and AdManagerAdRequest
                // for the third.
                loadCallback =
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {

                                appopencount=0;
                                appOpenAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                if(appopencount==2){

                                    appopencount=0;

                                } else {
                                    appopencount = appopencount + 1;

                                    if(appopencount==1) {
                                        Log.e("#0adopn_admb_21", String.valueOf(appopencount));
                                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen2(), getAdRequest(),
                                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                                    }
                                    if(appopencount==2){

                                        Log.e("#0adopn_appman_31", String.valueOf(appopencount));
                                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen3(), getAdRequestAppManager(),
                                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                                    }
                                }
                            }

                        };
                if(appopencount==0) {
                    Log.e("#0adopn_admb_2", String.valueOf(appopencount));
                    AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen1(), getAdRequest(),
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }

            } if(India_PFG_PREFPreference_Manager.getIsAdmobID().equals("3")){
                // Branch "3" uses AdRequest for all three IDs.
                loadCallback =
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {

                                appopencount=0;
                                appOpenAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                if(appopencount==2){

                                    appopencount=0;

                                } else {
                                    appopencount = appopencount + 1;

                                    if(appopencount==1) {
                                        Log.e("#0adopn_admb_22", String.valueOf(appopencount));
                                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen2(), getAdRequest(),
                                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                                    }
                                    if(appopencount==2){

                                        Log.e("#0adopn_admb_32", String.valueOf(appopencount));
                                        AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen3(), getAdRequest(),
                                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                                    }
                                }
                            }

                        };
                if(appopencount==0) {
                    Log.e("#0adopn_admb_3", String.valueOf(appopencount));
                    AppOpenAd.load(appController, India_PFG_PREFPreference_Manager.getAdmobAppOpen1(), getAdRequest(),
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                }

            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, for example a null preference store before
            // init, in which case no load starts.
            e.printStackTrace();
        }
    }

    public final AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public final AdManagerAdRequest getAdRequestAppManager() {
        return new AdManagerAdRequest.Builder().build();
    }

    /**
     * True exactly when an ad is held; nothing else about the ad is checked.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Called on each process start. If an ad is showing or none is held, it only starts a load, so
     * an ad fetched now can be shown at a later start. Otherwise it attaches the full-screen
     * callback and shows the ad when the background count matches the stored interval.
     */
    public void showAdIfAvailable() {
        try {

            Log.e("#0nActivityResumed","showAdIfAvailable");

            if (isShowingAd || !isAdAvailable()) {
                fetchAd();
                return;
            }

                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal clears the held ad and both flags, then loads the next ad
                            // so one can be ready for a following start.
                            isInAdopen=false;
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // While these are set, showAdIfAvailable goes to fetchAd, which
                            // returns at once because the ad is still held.
                            isInAdopen=true;
                            isShowingAd = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad is dropped, so the next start loads a new one.
                            appOpenAd = null;
                        }

                    });
                    // When the count is not a multiple of the interval, the ad stays held and is
                    // checked again at the next start.
                    if(!isInAdopen) {
                        // With the default AppOpenCount of 3, ads are shown when backgroundCount is 0, 3, 6
                        // and so on. A stored count of 0 would make this modulo throw, and the
                        // exception is caught below.
                        if (backgroundCount % India_PFG_PREFPreference_Manager.getAppOpenCount() == 0) {

                            Log.e("#0appopen_cmnt",(backgroundCount % India_PFG_PREFPreference_Manager.getAppOpenCount())+"-");
                            Log.e("#0appopen_show",backgroundCount+"-"+India_PFG_PREFPreference_Manager.getAppOpenCount());
                            appOpenAd.show(currentActivity);

                        }
                    }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Entry point for the process ON_START event, reached through the lifecycle adapter.
        showAdIfAvailable();
    }


}
