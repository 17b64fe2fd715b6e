/*
 * Robolectric tests for the ad helpers, the app-open controller, the settings server client and
 * the setting screen. Preference values, the static click count, the preloaded interstitial and
 * the app-open controller's fields are shared across tests, so each test writes the values it
 * depends on before acting. Listeners count their calls in an AtomicInteger, and the main looper
 * is idled wherever work may be posted to it.
 */
package com.ixvetec.NewYearPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AdModule_Client;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AdModule_Interface;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AppOpenController;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class India_PFG_ADModuleTest {

    @Test
    public void applicationStartsWithPreferencesTablesAndNightMode() {
        // Nothing runs before these checks, so each reflects what application startup alone did;
        // India_PFG.db is the name India_PFG_DBHelper opens.
        assertNotNull(India_PFG_PREFPreference_Manager.sharedPreferences);
        assertTrue(India_PFG_MyAppControl.getContext().getDatabasePath("India_PFG.db").exists());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertNotNull(India_PFG_MyAppControl.mAppOpenManager);
    }

    @Test
    public void clickHelpersGoOnAtOnceWithoutAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger calls = new AtomicInteger();
        India_PFG_ADModuleManager.AdListener listener = calls::incrementAndGet;
        // The static counter may already hold clicks from other tests, so later checks compare
        // against this saved value.
        int count = India_PFG_ADModuleManager.count;
        // With IsAdShow 0, all four helpers must call the listener at once, before any looper
        // idle, and leave the counter unchanged.
        India_PFG_PREFPreference_Manager.editor("IsAdShow", 0);
        India_PFG_ADModuleManager.Interstitial_Ad_Show_Clicks(activity, listener);
        India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, listener);
        India_PFG_ADModuleManager.Interstitial_Ad_Load_Show_Clicks(activity, listener);
        India_PFG_ADModuleManager.RewardedVideoAdShow_Intent(activity, listener);
        assertEquals(4, calls.get());
        assertEquals(count, India_PFG_ADModuleManager.count);

        // Ads on, but the stand-in never loads one: every helper still goes on, and clicks are counted.
        India_PFG_PREFPreference_Manager.editor("IsAdShow", 1);
        // AdCount 2 and three counted clicks: the counter must rise by exactly three while each
        // click still calls the listener.
        India_PFG_PREFPreference_Manager.editor("AdCount", 2);
        for (int i = 0; i < 3; i++) {
            India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, listener);
        }
        assertEquals(count + 3, India_PFG_ADModuleManager.count);
        India_PFG_ADModuleManager.RewardedVideoAdShow_Intent(activity, listener);
        India_PFG_ADModuleManager.Interstitial_Ad_Load_Show_Clicks(activity, listener);
        // Runs work the helpers posted to the main looper, so listener calls made that way are
        // counted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // 9 = 4 with ads off, 3 counted clicks, 1 rewarded and 1 load-and-show.
        assertEquals(9, calls.get());
    }

    /** An interstitial as the SDK hands one over: show() closes it, or fails to show it. */
    static class ShownInterstitial extends InterstitialAd {
        final boolean fails;
        FullScreenContentCallback callback;

        ShownInterstitial(boolean fails) {
            this.fails = fails;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            if (fails) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired."));
            } else {
                // Shown, then dismissed: the order of a normal close.
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        }
    }

    @Test
    public void preloadedInterstitialGoesOnOnceWhetherItClosesOrFailsToShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger calls = new AtomicInteger();
        India_PFG_PREFPreference_Manager.editor("IsAdShow", 1);
        India_PFG_PREFPreference_Manager.editor("IsAdmobID", "1");
        India_PFG_PREFPreference_Manager.editor("AdCount", 1);
        India_PFG_PREFPreference_Manager.editor("InterstitialLoader", 0);
        India_PFG_ADModuleManager.Interstitial_Ad_Load();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is handed over by calling onAdLoaded directly, so no network load happens and
        // show() takes the path chosen by the constructor argument.
        India_PFG_ADModuleManager.interstitialAdLoadCallback.onAdLoaded(new ShownInterstitial(false));
        India_PFG_ADModuleManager.Interstitial_Ad_Show_Clicks(activity, calls::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.get());

        India_PFG_ADModuleManager.interstitialAdLoadCallback.onAdLoaded(new ShownInterstitial(true));
        India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(activity, calls::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed show must still call the listener exactly once, so the total reaches 2.
        assertEquals(2, calls.get());
        // Cleared so this ad cannot reach later tests through the static field.
        India_PFG_ADModuleManager.mInterstitialAd = null;
    }

    @Test
    public void appOpenAdThatFailsToShowIsDropped() {
        India_PFG_AppOpenController controller = India_PFG_MyAppControl.mAppOpenManager;
        // Fields are set directly, giving showAdIfAvailable an activity and an ad without any
        // load.
        controller.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        controller.appOpenAd = new AppOpenAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired."));
            }
        };
        // Static, so it is set here rather than taken from whatever startup or other tests left.
        India_PFG_AppOpenController.backgroundCount = 0;
        controller.showAdIfAvailable();
        assertFalse(controller.isAdAvailable());
    }

    @Test
    public void alertDialogInflatesItsLayoutAndHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog[] shown = new AlertDialog[1];
        // The assertions follow the call directly, so alertDialog must show the dialog and pass it
        // to the callback before returning; the array lets the lambda hand it out.
        India_PFG_ADManageMethods.alertDialog(activity, R.layout.jan_26_dilog_loadfail, dialog -> shown[0] = dialog);
        assertTrue(shown[0].isShowing());
        assertNotNull(shown[0].findViewById(R.id.btappOk));
    }

    @Test
    public void clientReachesTheSettingsServer() throws Exception {
        // Stopped in finally, so it stops even when the request or an assertion throws.
        StubServer server = India_PFG_Jobs.server();
        try {
            // getClient caches its Retrofit in a static field, so the base address is whatever
            // R.string.server_url held on the first call.
            India_PFG_AdModule_Interface api = India_PFG_AdModule_Client.getClient().create(India_PFG_AdModule_Interface.class);
            // The reply is parsed as raw text with org.json, so only the "GetResponse" object's
            // IsIntroShow value is checked.
            String body = api.postLoginApi("com_ixvetec_NewYearPhotoEditor.php", "NewYear_PhotoEDitor_App").execute().body().string();
            assertEquals("1", new JSONObject(body).getJSONObject("GetResponse").optString("IsIntroShow"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void settingButtonsStartTheirIntents() {
        // Written before the activity is built, so the values are in place whenever the screen
        // reads them.
        India_PFG_PREFPreference_Manager.editor("privacy", "http://localhost:8987/privacy.html");
        India_PFG_PREFPreference_Manager.editor("publication", "Maker");
        India_PFG_SettingActivity activity = Robolectric.buildActivity(India_PFG_SettingActivity.class).setup().get();
        activity.findViewById(R.id.app_privacy).performClick();
        // getNextStartedActivity hands out started intents one at a time in order, so each click
        // is checked against its own intent.
        assertEquals("http://localhost:8987/privacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.app_shareapp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.ixvetec.NewYearPhotoEditor"));
        activity.findViewById(R.id.app_rate).performClick();
        assertEquals("market://details?id=com.ixvetec.NewYearPhotoEditor", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.moreapp).performClick();
        // The publication value "Maker" set above must close the developer page address.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("developer?id=Maker"));
    }
}
