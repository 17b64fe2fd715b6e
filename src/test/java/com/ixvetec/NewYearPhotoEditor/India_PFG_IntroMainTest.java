/*
 * Drives the app's opening flow under Robolectric the way a user would: it launches the manifest's
 * launcher activity, waits for its Start button, taps views and reads which screen each tap
 * starts. Several tests start a local stub server from India_PFG_Jobs whose settings map feeds the
 * splash, and each stops it in a finally block. The static helpers are shared by the tests and
 * build on each other: launchToStart wraps launch, and tap returns the intent that screen turns
 * into a class name. Some tests reset or read static fields of app classes, because the screens
 * keep shared settings there between launches.
 */
package com.ixvetec.NewYearPhotoEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AppOpenController;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_App_Frame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_Frame_Festi_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_Frame_main_category;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_LanguageAct;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_MainActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_MyImageCreationActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PermissionAct;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PrivacyAct;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_QuotesActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_SettingActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The start, the intro screens and the main screen, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class India_PFG_IntroMainTest {

    /**
     * The store page address that the update prompt and the share text are expected to carry; the
     * rate button is checked against a market: address with the same package id instead.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.ixvetec.NewYearPhotoEditor";

    /** The manifest's launcher, started as the launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launch intent, rather than naming a class, makes the
        // test follow whichever activity the manifest marks as launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start, resume and makes the activity visible, so the splash's
        // startup work has begun when this returns; the class is loaded by name from the intent's
        // component.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Launches and waits until Start shows. */
    static Activity launchToStart() throws Exception {
        Activity splash = launch();
        // A visible Start is the signal the tests use that the splash has finished its startup;
        // while the error dialog is up it is expected to stay GONE.
        India_PFG_Jobs.waitFor(() -> splash.findViewById(R.id.Start_bt).getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Taps the view and waits for the screen it starts. */
    static Intent tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // peek leaves the intent queued so the wait can poll it; getNext then removes it, so a
        // later tap on the same activity sees only the screen that tap started.
        India_PFG_Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // Only the component's class name is read, so this needs an intent with a component; share
        // and view intents have none and are checked with getAction and getDataString instead.
        return intent.getComponent().getClassName();
    }

    /** The shown dialog that holds the view id, or null. */
    static Dialog shownWith(int id) {
        // ShadowDialog lists every dialog shown in this test, so isShowing keeps only those still
        // open; the view id picks the kind, such as btappOk for the error dialog and update for
        // the update prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        // Null means no open dialog holds the id, which is how the tests assert that a dialog is
        // absent or gone.
        return null;
    }

    @Test
    public void splashStoresEverySettingAndOpensTheIntroOnlyOnTheFirstStart() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            // The splash sets these statics from the server settings; zeroing them first means the
            // later asserts of 3 and "1" prove that this launch wrote them and not an earlier
            // test.
            India_PFG_Constants.QuotesSwipeCount = 0;
            India_PFG_Constants.o_appFrameActivity = null;
            India_PFG_Recycle_Constant.Framerecyclerint = 0;
            India_PFG_Recycle_Constant.AppFrameActivityCount = 0;
            Activity splash = launchToStart();

            // Keys that the splash puts into static fields instead of preferences; the loop skips
            // them, and four of them are checked directly below.
            List<String> statics = Arrays.asList("QuotesSwipeAD", "QuotesSwipeCount", "o_frameactivity", "o_upCommingFestiActivity",
                    "o_mainCategoryActivity", "o_appFrameActivity", "Framerecyclerint", "MainCategoryActivityCount",
                    "UpCommingFestiActivityCount", "AppFrameActivityCount");
            Map<String, ?> stored = India_PFG_PREFPreference_Manager.sharedPreferences.getAll();
            for (String key : server.settings.keySet()) {
                if (!statics.contains(key)) {
                    // Two keys are stored under lower-case names, so "Privacy" in the reply is
                    // read back from "privacy". Both sides are compared as strings, so a setting
                    // of 1 matches a stored 1 or "1", and a missing key reads as "null" and fails.
                    String name = key.equals("Publication") || key.equals("Privacy") ? key.toLowerCase() : key;
                    assertEquals(key, server.settings.get(key).toString(), String.valueOf(stored.get(name)));
                }
            }
            // The privacy address is built from the stub's base address, so the stored value
            // depends on where the stub listens.
            assertEquals(server.base + "privacy.html", India_PFG_PREFPreference_Manager.getPrivacy());
            assertEquals(3, India_PFG_Constants.QuotesSwipeCount);
            assertEquals("1", India_PFG_Constants.o_appFrameActivity);
            assertEquals(3, India_PFG_Recycle_Constant.Framerecyclerint);
            assertEquals(3, India_PFG_Recycle_Constant.AppFrameActivityCount);

            // IsIntroShow 1: the privacy screen on the first start, the main screen after that.
            assertEquals(India_PFG_PrivacyAct.class.getName(), screen(tap(splash, R.id.Start_bt)));
            // Start also finishes the splash, so the splash is not left beneath the intro.
            assertTrue(splash.isFinishing());
            // A second launch in the same test sees the preferences the first start wrote, so the
            // same IsIntroShow of 1 now leads to main.
            assertEquals(India_PFG_MainActivity.class.getName(), screen(tap(launchToStart(), R.id.Start_bt)));

            // IsIntroShow 0: the main screen even on a first start.
            server.settings.put("IsIntroShow", 0);
            // Clearing the "prefs" file makes the next launch a first start again, so IsIntroShow
            // 0 is the only change from the first launch.
            RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().clear().commit();
            assertEquals(India_PFG_MainActivity.class.getName(), screen(tap(launchToStart(), R.id.Start_bt)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownShowsTheErrorDialogTwiceThenStart() throws Exception {
        // No stub server runs in this test, so the splash's settings request fails and the error
        // dialog with btappOk appears.
        Activity splash = launch();
        View start = splash.findViewById(R.id.Start_bt);
        India_PFG_Jobs.waitFor(() -> shownWith(R.id.btappOk) != null);
        Dialog first = shownWith(R.id.btappOk);
        first.findViewById(R.id.btappOk).performClick();
        assertFalse(first.isShowing());
        // The first OK asks again, which fails again.
        India_PFG_Jobs.waitFor(() -> shownWith(R.id.btappOk) != null);
        Dialog second = shownWith(R.id.btappOk);
        // assertNotSame proves the second dialog is new, from a second failed request, rather than
        // the first one shown again.
        assertNotSame(first, second);
        assertEquals(View.GONE, start.getVisibility());
        second.findViewById(R.id.btappOk).performClick();
        // The second OK ends the retries: Start becomes visible, no error dialog stays open, and
        // Start leads straight to main rather than the intro.
        India_PFG_Jobs.waitFor(() -> start.getVisibility() == View.VISIBLE);
        assertNull(shownWith(R.id.btappOk));
        assertEquals(India_PFG_MainActivity.class.getName(), screen(tap(splash, R.id.Start_bt)));
    }

    @Test
    public void serverErrorReplyShowsTheErrorDialog() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            server.server.removeContext("/");
            // Replacing the root context makes every request answer 500 with no body (length -1),
            // so the connection succeeds and only the reply fails.
            server.server.createContext("/", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            launch();
            India_PFG_Jobs.waitFor(() -> shownWith(R.id.btappOk) != null);
            // The progress dialog is a static field of India_PFG_ADManageMethods; it must be
            // dismissed once the error dialog appears, or both would be open.
            assertFalse(India_PFG_ADManageMethods.progressDialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void updatePromptShowsOnlyWhenTheListHoldsThisVersion() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            // Updateappversion is a comma-separated list of versions. Fourteen is in both lists
            // and only the first shows the prompt, so the match must come from 16.
            server.settings.put("Updatedialog", 1).put("Updateappversion", "14,16");
            Activity splash = launchToStart();
            // No extra wait is needed, because the prompt is expected to be up by the time Start
            // shows.
            Dialog prompt = shownWith(R.id.update);
            assertNotNull(prompt);
            prompt.findViewById(R.id.update).performClick();
            // Update opens the store page with a VIEW intent and also dismisses the prompt.
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE, store.getDataString());
            assertFalse(prompt.isShowing());

            server.settings.put("Updateappversion", "14,15");
            launchToStart();
            assertNull(shownWith(R.id.update));
        } finally {
            server.stop();
        }
    }

    @Test
    public void houseAdsListIsFetched() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            // The list is static and outlives a test, so it is emptied first to make the count of
            // 2 come from this launch alone.
            India_PFG_ADManageMethods.listCustomAds.clear();
            launchToStart();
            // The wait allows the house ads to land after Start shows; the order of the two
            // entries is checked as well as their names.
            India_PFG_Jobs.waitFor(() -> India_PFG_ADManageMethods.listCustomAds.size() == 2);
            assertEquals("Frame Studio", India_PFG_ADManageMethods.listCustomAds.get(0).name);
            assertEquals("Sticker Box", India_PFG_ADManageMethods.listCustomAds.get(1).name);
        } finally {
            server.stop();
        }
    }

    @Test
    public void privacyScreenLoadsTheAddressShowsItsTextAndGoesToLanguage() throws Exception {
        // The address comes from the app's server_url resource and no stub runs here; only the URL
        // handed to the WebView is checked, not a page fetched from it.
        String privacy = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "privacy.html";
        // The privacy screen reads its address from the lower-case "privacy" preference, the same
        // key the splash writes.
        India_PFG_PREFPreference_Manager.editor("privacy", privacy);
        Activity activity = Robolectric.buildActivity(India_PFG_PrivacyAct.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(privacy, shadowOf(web).getLastLoadedUrl());

        // The loaded page's script hands its text to INTERFACE.processContent, on the page's thread.
        shadowOf(web).getWebViewClient().onPageFinished(web, privacy);
        // A finished page makes the screen load a javascript: URL that calls processContent, which
        // is how the page text reaches the app.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.INTERFACE.processContent("));
        Object page = shadowOf(web).getJavascriptInterface("INTERFACE");
        Method processContent = page.getClass().getMethod("processContent", String.class);
        assertNotNull(processContent.getAnnotation(JavascriptInterface.class));
        // setAccessible lets reflection call the method even when the interface object's class is
        // not public.
        processContent.setAccessible(true);
        // The call runs on its own thread, as a page script's call does, so the screen itself must
        // move the text onto the main thread before showing it.
        Thread script = new Thread(() -> {
            try {
                processContent.invoke(page, "Privacy Policy");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        script.start();
        script.join();
        // Idling the main looper runs whatever the interface posted there; only after that does
        // the text view hold the page text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.contentView)).getText().toString());

        assertEquals(India_PFG_LanguageAct.class.getName(), screen(tap(activity, R.id.getstarted)));
    }

    @Test
    public void languageRowMarksItselfAloneStoresItsLanguageAndNextOpensPermission() throws Exception {
        Activity activity = Robolectric.buildActivity(India_PFG_LanguageAct.class).setup().get();
        // marks, rows and languages are parallel: index i is a row's tap target, its check mark
        // and the language name it stores.
        int[] marks = {R.id.rd_f, R.id.rd_f1, R.id.rd_f2, R.id.rd_f3, R.id.rd_f4, R.id.rd_f5};
        int[] rows = {R.id.englishimg, R.id.hinding, R.id.gujratimg, R.id.chineseicn, R.id.spanishicnn, R.id.germanicn};
        String[] languages = {"English", "Hindi", "Gujarati", "Chinese", "Spanish", "German"};
        // Drawables from one resource share a ConstantState, so comparing states with == tells
        // whether a mark shows the filled icon without comparing bitmaps.
        Object fill = activity.getDrawable(R.drawable.jan_26_install_vector_fill).getConstantState();
        // Rows 1, 5 and then 0 cover a middle, the last and the first row, and each tap after
        // another proves the previous mark is cleared so only one stays filled.
        for (int row : new int[]{1, 5, 0}) {
            activity.findViewById(rows[row]).performClick();
            for (int i = 0; i < marks.length; i++) {
                assertEquals("row " + row + " mark " + i, i == row,
                        ((ImageView) activity.findViewById(marks[i])).getDrawable().getConstantState() == fill);
            }
            // Each tap immediately rewrites "lang" in MyPrefsFile; no Next press is needed for it
            // to be stored.
            assertEquals(languages[row], activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("lang", null));
        }
        assertEquals(India_PFG_PermissionAct.class.getName(), screen(tap(activity, R.id.nextbtnn)));
    }

    @Test
    public void permissionNextAsksForStorageAndOpensMain() throws Exception {
        Activity activity = Robolectric.buildActivity(India_PFG_PermissionAct.class).setup().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The screen asks for storage as soon as it opens; that request is kept so the next assert
        // can show Next makes a second, separate one.
        Object onOpen = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(India_PFG_MainActivity.class.getName(), screen(tap(activity, R.id.nextbtnns)));
        assertNotSame(onOpen, shadowOf(activity).getLastRequestedPermission());
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void introScreensCloseBehindThemSoBackTwiceOnMainLeavesTheApp() throws Exception {
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(India_PFG_PrivacyAct.class).setup().get());
        int[] next = {R.id.getstarted, R.id.nextbtnn, R.id.nextbtnns};
        for (int id : next) {
            Intent intent = tap(screens.get(screens.size() - 1), id);
            // Each next screen is built from the intent the tap produced, so any extras and flags
            // reach it as they would on a device.
            screens.add(Robolectric.buildActivity(Class.forName(screen(intent)).asSubclass(Activity.class), intent).setup().get());
        }
        Activity main = screens.get(3);
        assertEquals(India_PFG_MainActivity.class, main.getClass());
        // The first back only toasts, as the main screen test shows; the second finishes main.
        main.onBackPressed();
        main.onBackPressed();
        // Each intro screen must already be finishing, having closed itself when it started the
        // next; otherwise back would return to it instead of leaving the app.
        for (Activity activity : screens) {
            assertTrue(activity.getClass().getName(), activity.isFinishing());
        }
    }

    @Test
    public void noInternetDialogFollowsTheConnection() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<India_PFG_LanguageAct> controller = Robolectric.buildActivity(India_PFG_LanguageAct.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that restoring it brings the connection back.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // A disconnected Wi-Fi network stands for losing the connection; the screen hears of it
        // through the CONNECTIVITY_ACTION broadcast, whose receiver runs when the main looper is
        // idled.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is recognised by its message, found among the texts of its view tree.
        assertTrue(India_PFG_Jobs.texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains("No internet connection"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog closes when the connection returns; no new dialog is expected.
        assertFalse(dialog.isShowing());

        // Offline, then away while the network comes back: no dialog is left on return.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // The network comes back while the screen is stopped and no broadcast follows, so only a
        // check made when the screen starts or resumes again can close the dialog.
        controller.pause().stop();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog shown so far must be closed, not just the latest one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void mainScreenShowsTheFestivalAndItsButtonsOpenTheirScreens() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            India_PFG_PREFPreference_Manager.editor("privacy", server.base + "privacy.html");
            Activity main = Robolectric.buildActivity(India_PFG_MainActivity.class).setup().get();
            TextView festival = main.findViewById(R.id.festi_name);
            ImageView picture = main.findViewById(R.id.relese_btn);
            // The banner drawable stands in until the festival picture arrives, so matching its
            // ConstantState means nothing has loaded yet.
            Object placeholder = main.getDrawable(R.drawable.jan_26_banner).getConstantState();
            // The festival name and picture arrive from the server after create; the wait ends
            // only when the name is set and the view holds a bitmap other than the banner.
            India_PFG_Jobs.waitFor(() -> festival.getText().toString().equals("Happy New Year")
                    && picture.getDrawable() instanceof BitmapDrawable && picture.getDrawable().getConstantState() != placeholder);

            Intent share = tap(main, R.id.ll_share);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // The share text is the app name, " Created by : " and the store address, sent as
            // plain text.
            assertEquals(main.getString(R.string.app_name) + " Created by : " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
            // Rate uses a market: address rather than the web store address used for sharing.
            assertEquals("market://details?id=com.ixvetec.NewYearPhotoEditor", tap(main, R.id.ll_rate).getDataString());
            Intent privacy = tap(main, R.id.ll_privacy);
            assertEquals(Intent.ACTION_VIEW, privacy.getAction());
            assertEquals(server.base + "privacy.html", privacy.getDataString());
            assertEquals(India_PFG_MyImageCreationActivity.class.getName(), screen(tap(main, R.id.ll_about)));
            assertEquals(India_PFG_SettingActivity.class.getName(), screen(tap(main, R.id.ll_setting)));
            assertEquals(India_PFG_MyImageCreationActivity.class.getName(), screen(tap(main, R.id.ivalbum)));
            Intent quotes = tap(main, R.id.btquote);
            assertEquals(India_PFG_QuotesActivity.class.getName(), screen(quotes));
            // The quotes screen is opened with the "quote" extra set to "start".
            assertEquals("start", quotes.getStringExtra("quote"));

            // Back once: a toast, and a back after two seconds only toasts again; twice within two seconds exits.
            main.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            // 2100 ms is just past the two-second window, so the next back counts as a first press
            // again and only toasts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            main.onBackPressed();
            assertFalse(main.isFinishing());
            // This back comes within two seconds of the previous one, so main finishes.
            main.onBackPressed();
            assertTrue(main.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void mainScreenLeftBeforeTheFestivalArrivesDropsItsPicture() throws Exception {
        StubServer server = India_PFG_Jobs.server();
        try {
            List<Runnable> held = new ArrayList<>();
            // Background task work is collected in the list instead of running, so the server's
            // reply can be held back until after the screen is destroyed.
            ShadowPausedAsyncTask.overrideExecutor(held::add);
            Activity main = Robolectric.buildActivity(India_PFG_MainActivity.class).setup().pause().stop().destroy().get();
            // The held work runs only after destroy, so its result reaches a screen that is gone;
            // it must neither throw nor skip setting the name.
            held.forEach(Runnable::run);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Happy New Year", ((TextView) main.findViewById(R.id.festi_name)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void frameButtonsNeedTheMediaPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are denied so the first loop sees the request path; later only media is
        // granted and notifications stay denied.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        Activity main = Robolectric.buildActivity(India_PFG_MainActivity.class).setup().get();
        int[] buttons = {R.id.rel1, R.id.ivstart, R.id.btn_start, R.id.festival_btn};
        for (int button : buttons) {
            Object before = shadowOf(main).getLastRequestedPermission();
            main.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A denied permission starts the system request activity, so those intents are
            // drained; any other started screen fails the check, which proves no frame screen
            // opens without the permission.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
            }
            // Each button makes its own new request, checked against the one taken before the
            // click.
            assertNotSame(before, shadowOf(main).getLastRequestedPermission());
            assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        }

        // Granted media, refused notifications: each opens its screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        String[] screens = {India_PFG_Frame_Festi_Activity.class.getName(), India_PFG_App_Frame_Activity.class.getName(),
                India_PFG_Frame_main_category.class.getName(), India_PFG_Frame_main_category.class.getName()};
        // pass_int is a static on India_PFG_Utils read after the tap; 101 and 102 tell apart the
        // two buttons that open India_PFG_Frame_main_category, and 0 marks buttons whose value is
        // not checked.
        int[] passInts = {0, 0, 101, 102};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i], screen(tap(main, buttons[i])));
            if (passInts[i] != 0) {
                assertEquals(passInts[i], India_PFG_Utils.pass_int);
            }
        }
    }

    @Test
    public void appOpenAdFailsQuietlyOnReturnFromBackground() throws Exception {
        // Stored before main is built so the ad code reads it on this run.
        India_PFG_PREFPreference_Manager.editor("IsAdmobID", "0");
        ActivityController<India_PFG_MainActivity> controller = Robolectric.buildActivity(India_PFG_MainActivity.class).setup();
        // The process lifecycle is driven by hand through its LifecycleRegistry; the first
        // ON_START puts the process in the foreground so the later ON_STOP is a real move to the
        // background.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The count is read before going to the background, so the assert below checks exactly one
        // increase.
        int backgrounds = India_PFG_AppOpenController.backgroundCount;

        controller.pause().stop();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertEquals(backgrounds + 1, India_PFG_AppOpenController.backgroundCount);
        // Clearing the log leaves only what the return from the background writes for the tag
        // checks below.
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Asked for each of the three app-open units in turn; every load failed and nothing shows.
        assertFalse(ShadowLog.getLogsForTag("#0adopn_appman_1").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("#0adopn_appman_3").isEmpty());
        assertNull(India_PFG_MyAppControl.mAppOpenManager.appOpenAd);
        assertFalse(India_PFG_AppOpenController.isShowingAd);
        assertNull(ShadowDialog.getLatestDialog());
        // After the failed loads the screen still works: a button still opens its screen.
        assertEquals(India_PFG_QuotesActivity.class.getName(), screen(tap(controller.get(), R.id.btquote)));
    }
}
