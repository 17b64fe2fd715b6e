/*
 * Runs the launch screen: it fetches a settings object from the remote host through Retrofit,
 * writes its values into India_PFG_PREFPreference_Manager preferences and into static constant
 * fields, and then makes the Start button visible. onCreate builds the settings client and calls
 * GET_DATA_FROM_API. That method's reply handler may also start an app-open ad through loadAd,
 * fetch the custom-ad list through GET_CUSTOMDATA_FROM_API and open Update_dialog. A failed or
 * unreadable reply goes to dilogServerError, whose OK button retries the fetch and, on its second
 * tap, unlocks Start without data. The apiDataReady flag decides what a Start tap does: while it
 * is false the tap refetches, and once it is true the tap shows an interstitial and then opens the
 * privacy screen or the main screen. The static India_PFG_AppOpenController.clickgo flag is set by
 * the Start tap and stops any later app-open ad from being requested or shown.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AdModule_Client;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AdModule_Interface;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_AppOpenController;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ModelCustomAd;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Recycle_Constant;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose state lives in instance fields and a few statics. The statics outlive this
 * instance, so a relaunched splash sees the clients, str_version and isLoadingAd left by an
 * earlier one.
 */
@SuppressWarnings("ALL")
public class India_PFG_SplashActivity extends AppCompatActivity {

    /**
     * Static so other code can reach the clients built here; customApiInterface points at the custom-ad
     * host and settingsApiInterface at the main settings host.
     */
    public static India_PFG_AdModule_Interface customApiInterface,settingsApiInterface;
    /**
     * Holds the raw Updateappversion string from the last settings reply. checkUpdate splits it on
     * commas, so it must be assigned before checkUpdate runs; the reply handler does this on the
     * line just before its call.
     */
    public static String str_version;
    /**
     * Stays false until the settings reply has been processed, or until a failure counter reaches
     * 2. While it is false a Start tap refetches settings instead of leaving the screen.
     */
    public boolean apiDataReady=false;
    /**
     * The Start button. Every reveal path sets it to VISIBLE together with hiding loadingText.
     */
    public ImageView JPE_Zone_Start_bt;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set to this in onCreate and used as the Context in the asynchronous callbacks. It is null
     * before onCreate assigns it.
     */
    public Activity activity;
    /**
     * settingsFailures counts failures in the settings block and errorDialogOkTaps counts OK taps on the
     * server-error dialog; each unlocks Start on its second hit and then goes back to 0.
     */
    public int settingsFailures,errorDialogOkTaps;
    /**
     * Loading label that is swapped out for the Start button whenever a reveal runs.
     */
    public TextView loadingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_splash);

        // Any exception during setup is only logged, so if it happens before the click listener is
        // attached, Start does nothing when tapped.
        try

        {
            // An empty builder yields a VM policy with no detections. Installing it turns off
            // process-wide VM StrictMode checks, such as the one for exposing file URIs.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            activity=this;

            JPE_Zone_Start_bt=findViewById(R.id.Start_bt);

            loadingText=findViewById(R.id.txt_loading);

            // Both branches build the same settings client and start the same fetch, so the
            // outcome does not depend on connectivity here; an offline device simply lands in
            // onFailure.
            if (India_PFG_ADManageMethods.isOnline(this))
            {
                settingsApiInterface = India_PFG_AdModule_Client.getClient().create(India_PFG_AdModule_Interface.class);
                GET_DATA_FROM_API();
            }
            else
            {
                settingsApiInterface = India_PFG_AdModule_Client.getClient().create(India_PFG_AdModule_Interface.class);
                GET_DATA_FROM_API();
            }

            // The listener is attached right away, so a user can tap Start before the reply
            // arrives; the apiDataReady check below handles that case.
            JPE_Zone_Start_bt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    try {
                        // Set before anything else on every tap. The settings handler checks it
                        // before calling loadAd, and loadAd's callback checks it before showing,
                        // so after a tap no app-open ad is requested or shown over the navigation.
                        India_PFG_AppOpenController.clickgo=true;
                        // True only after the settings reply has been processed or a failure
                        // counter has unlocked Start.
                        if (apiDataReady)
                        {

                            // Navigation happens only inside onAdDismissed, so leaving this screen
                            // depends on the manager calling that method after the interstitial
                            // closes or is skipped.
                            India_PFG_ADModuleManager.Interstitial_Ad_Load_Show_Clicks(activity,new India_PFG_ADModuleManager.AdListener() {
                                        @Override
                                        public void onAdDismissed() {


                                                // IsIntroShow comes from preferences written by the
                                                // settings reply. A value of 1 sends only the first
                                                // run through India_PFG_PrivacyAct; the 0 and other
                                                // branches both go straight to
                                                // India_PFG_MainActivity.
                                                if(India_PFG_PREFPreference_Manager.getIsIntroShow() ==1){
                                                    SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                                                    // The introonetim flag defaults to false, so a fresh
                                                    // install reads false and takes the privacy route
                                                    // once.
                                                    boolean isFirstRun = prefs.getBoolean("introonetim", false);
                                                    if (!isFirstRun) {
                                                        SharedPreferences.Editor editor = prefs.edit();
                                                        editor.putBoolean("introonetim", true);
                                                        // commit writes synchronously, so the flag is stored
                                                        // before this activity finishes. On the next launch
                                                        // the same setting then routes to the main screen.
                                                        editor.commit();
                                                        Intent splash_ScreenIntent = new Intent(activity, India_PFG_PrivacyAct.class);
                                                        startActivity(splash_ScreenIntent);
                                                        finish();

                                                    } else {
                                                        Intent splash_ScreenIntent = new Intent(activity, India_PFG_MainActivity.class);

                                                        startActivity(splash_ScreenIntent);
                                                        finish();

                                                    }
                                                }else if(India_PFG_PREFPreference_Manager.getIsIntroShow() ==0){
                                                    Intent splash_ScreenIntent = new Intent(activity, India_PFG_MainActivity.class);
                                                    startActivity(splash_ScreenIntent);
                                                    finish();

                                                }else {
                                                    Intent splash_ScreenIntent = new Intent(activity, India_PFG_MainActivity.class);
                                                    startActivity(splash_ScreenIntent);
                                                    finish();

                                                }
                                        }
                                    });
                        }
                        else
                        {
                            // Not ready yet, so the tap starts a new settings fetch with its own
                            // progress dialog instead of navigating. Repeated taps each enqueue
                            // another request.
                            settingsApiInterface = India_PFG_AdModule_Client.getClient().create(India_PFG_AdModule_Interface.class);
                            GET_DATA_FROM_API();
                        }
                    }
                    catch (Exception e1)
                    {
                        // If showing the interstitial throws, the user is not stuck: the catch
                        // goes straight to the main screen and skips the intro routing.
                        e1.printStackTrace();

                            Intent splash_ScreenIntent = new Intent(activity, India_PFG_MainActivity.class);
                            startActivity(splash_ScreenIntent);
                            finish();

                    }


                }
            });



        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("#exx_splash",e.getMessage());
        }


    }



    /**
     * Shows a progress dialog, posts the fixed file name and app key to the settings host, and
     * processes the reply asynchronously. The reply handler stores ad ids, pacing counts, colours,
     * links and recycler counts in separate try blocks, so one bad key only skips the rest of its
     * own block. It then marks the screen ready and schedules the Start reveal.
     */
    public final void GET_DATA_FROM_API()
    {
        try {

            // The progress dialog is dismissed on the success path, in onFailure, or when the reply
            // cannot be read.
            India_PFG_ADManageMethods.progressDialogShow(activity);


            // settingsApiInterface must already be built, which onCreate and the Start tap do
            // before calling here. enqueue returns at once, and Retrofit on Android runs
            // onResponse and onFailure on the main thread, so the view and Toast calls inside them
            // are allowed.
            settingsApiInterface.postLoginApi("com_ixvetec_NewYearPhotoEditor.php","NewYear_PhotoEDitor_App")
                    .enqueue(new Callback<ResponseBody>()
                    {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            String result = null;
                            try
                            {
                                // Throws when the body is null (non-2xx response), which jumps to
                                // the outer catch and its error dialog.
                                result = response.body().string();


                                // The reply must be a JSON object holding a GetResponse object. A
                                // missing GetResponse makes getJSONObject throw, which lands in
                                // the outer catch and its error dialog. The inner object then
                                // replaces the outer one for all lookups below.
                                JSONObject jsonObject=new JSONObject(result);
                                jsonObject=jsonObject.getJSONObject("GetResponse");
                                Log.e("#apicall",String.valueOf(jsonObject));
                                // Reached only when one of the inner error handlers fails itself
                                try {
                                    try {

                                        // optString returns an empty string for a missing key, and
                                        // Integer.valueOf on that throws NumberFormatException. So
                                        // a missing IsAppopenShow ends this block before the
                                        // app-open, interstitial and native ids are written. For
                                        // example, "1" is stored as the int 1.
                                        India_PFG_PREFPreference_Manager.editor("IsAdmobID", jsonObject.optString("IsAdmobID"));
                                        India_PFG_PREFPreference_Manager.editor("IsAppopenShow",Integer.valueOf(jsonObject.optString("IsAppopenShow")));
                                        India_PFG_PREFPreference_Manager.editor("AdmobAppOpen1", jsonObject.optString("AdmobAppOpen1"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobAppOpen2", jsonObject.optString("AdmobAppOpen2"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobAppOpen3", jsonObject.optString("AdmobAppOpen3"));


                                        try {
                                            // IsAppopenShow and AdmobAppOpen1 are written just
                                            // above, and loadAd reads the unit id from
                                            // preferences, so this order must stay. The ad is
                                            // requested only when the setting is 1 and Start has
                                            // not yet been tapped.
                                            if(India_PFG_PREFPreference_Manager.getIsAppopenShow() == 1 && !India_PFG_AppOpenController.clickgo)
                                            {
                                              loadAd(activity);
                                            }
                                        }catch (Exception e)
                                        {

                                            e.printStackTrace();
                                        }


                                        India_PFG_PREFPreference_Manager.editor("AdmobInterstitial1", jsonObject.optString("AdmobInterstitial1"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobInterstitial2", jsonObject.optString("AdmobInterstitial2"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobInterstitial3", jsonObject.optString("AdmobInterstitial3"));



                                        India_PFG_PREFPreference_Manager.editor("AdmobNative1", jsonObject.optString("AdmobNative1"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobNative2", jsonObject.optString("AdmobNative2"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobNative3", jsonObject.optString("AdmobNative3"));

                                    } catch (Exception e) {

                                        Log.e("#cattt",e.getMessage());
                                        e.printStackTrace();
                                    }



                                    // Banner ids are in their own block, so they are still stored
                                    // when the block above stopped early on a bad number.
                                    try {

                                        India_PFG_PREFPreference_Manager.editor("AdmobBanner1",jsonObject.optString("AdmobBanner1"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobBanner2", jsonObject.optString("AdmobBanner2"));
                                        India_PFG_PREFPreference_Manager.editor("AdmobBanner3", jsonObject.optString("AdmobBanner3"));

                                    } catch (Exception e) {

                                        Log.e("#cattt",e.getMessage());
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {

                                    // The count lives on this instance and carries across retries.
                                    // The first failure only shows the toast; on the second, the
                                    // count resets to 0 and Start is unlocked even though the
                                    // settings are incomplete.
                                    settingsFailures++;
                                    Log.e("#eeee",e.getMessage());
                                    Toast.makeText(activity,"No Data Found..",Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                    if (settingsFailures == 2)
                                    {
                                        settingsFailures = 0;
                                        apiDataReady = true;
                                        // Integer.valueOf throws here as well if IsCustomAdShow is
                                        // missing; that exception leaves this handler for the
                                        // outer catch and its error dialog.
                                        if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1)
                                        {
                                            // The custom host is read from the stored Customlink
                                            // preference, which the current reply writes only
                                            // further down. Here it therefore comes from an
                                            // earlier run.
                                            customApiInterface= India_PFG_AdModule_Client.getClient(India_PFG_PREFPreference_Manager.getCustomlink()).create(India_PFG_AdModule_Interface.class);
                                            GET_CUSTOMDATA_FROM_API();
                                        }
                                        if (apiDataReady)
                                        {
                                            // isLoadingAd is true only while an app-open ad is on
                                            // screen (see its field), and in that case Start is
                                            // revealed immediately. A 5-second reveal is posted in
                                            // either case.
                                            if(isLoadingAd)
                                            {
                                                JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                                loadingText.setVisibility(View.GONE);
                                            }
                                            // new Handler() binds to the current thread's Looper.
                                            // This is the main thread, because the callback runs
                                            // there, so the delayed reveal touches views safely.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                                    loadingText.setVisibility(View.GONE);
                                                }
                                            }, 5000);
                                        }
                                        else
                                        {
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                                    loadingText.setVisibility(View.GONE);
                                                }
                                            }, 6000);
                                        }
                                    }
                                }


                                // Ad pacing counts are stored as ints; "3" becomes 3. A missing or
                                // non-numeric value throws and also skips the OneSignal setup at
                                // the end of this block.
                                try {

                                    India_PFG_PREFPreference_Manager.editor("FirstInterstitialad",Integer.valueOf(jsonObject.optString("FirstInterstitialad")));
                                    India_PFG_PREFPreference_Manager.editor("AdCount",Integer.valueOf(jsonObject.optString("AdCount")));
                                    India_PFG_PREFPreference_Manager.editor("AdCountBack",Integer.valueOf(jsonObject.optString("AdCountBack")));
                                    India_PFG_PREFPreference_Manager.editor("IsAdOnBack",Integer.valueOf(jsonObject.optString("IsAdOnBack")));

                                    India_PFG_PREFPreference_Manager.editor("InterstitialLoader",Integer.valueOf(jsonObject.optString("InterstitialLoader")));
                                    India_PFG_PREFPreference_Manager.editor("InterstitialSecond",Integer.valueOf(jsonObject.optString("InterstitialSecond")));

                                    India_PFG_PREFPreference_Manager.editor("Onesignal_ID",jsonObject.optString("Onesignal_ID"));
                                    // OneSignal is initialised with this context before its app id
                                    // is set. The id is read back from the preference written two
                                    // lines earlier, so it reflects this reply.
                                    OneSignal.initWithContext(India_PFG_SplashActivity.this);
                                    Log.e("#oneSign", jsonObject.optString("Onesignal_ID"));
                                    Log.e("#oneSign11", India_PFG_PREFPreference_Manager.getOnesignal_ID());
                                    OneSignal.setAppId(India_PFG_PREFPreference_Manager.getOnesignal_ID());

                                } catch (Exception e) {

                                    Log.e("#cattt",e.getMessage());
                                    e.printStackTrace();
                                }



                                try {

                                    // IsIntroShow, stored last here, drives the Start-tap routing.
                                    // If any earlier key in this block is not numeric, IsIntroShow
                                    // keeps whatever value was stored on a previous run.
                                    India_PFG_PREFPreference_Manager.editor("AppOpenCount",Integer.valueOf(jsonObject.optString("AppOpenCount")));
                                    India_PFG_PREFPreference_Manager.editor("IsCustomAdShow",Integer.valueOf(jsonObject.optString("IsCustomAdShow")));
                                    India_PFG_PREFPreference_Manager.editor("IsAdShow",Integer.valueOf(jsonObject.optString("IsAdShow")));
                                    India_PFG_PREFPreference_Manager.editor("IsIntroShow",Integer.valueOf(jsonObject.optString("IsIntroShow")));

                                } catch (Exception e) {

                                    Log.e("#cattt",e.getMessage());
                                    e.printStackTrace();
                                }



                                try {

                                    // Only optString calls and string writes occur here, so a
                                    // missing key stores an empty string instead of throwing.
                                    // Publication and Privacy are stored under lowercase
                                    // preference keys.
                                    India_PFG_PREFPreference_Manager.editor("NativeButtonColor",jsonObject.optString("NativeButtonColor"));
                                    India_PFG_PREFPreference_Manager.editor("NativeadbgColor",jsonObject.optString("NativeadbgColor"));
                                    India_PFG_PREFPreference_Manager.editor("publication",jsonObject.optString("Publication"));
                                    India_PFG_PREFPreference_Manager.editor("privacy",jsonObject.optString("Privacy"));

                                    // Customlink and Customphpfile must be stored before the
                                    // custom-ad fetch below, because its client and request read
                                    // them from preferences.
                                    India_PFG_PREFPreference_Manager.editor("Customlink",jsonObject.optString("Customlink"));
                                    // The custom-ad request reads this php file name from
                                    // preferences as its path.
                                    India_PFG_PREFPreference_Manager.editor("Customphpfile",jsonObject.optString("Customphpfile"));

                                    India_PFG_PREFPreference_Manager.editor("AdmobRewardedVideo",jsonObject.optString("AdmobRewardedVideo"));
                                    Log.e("#AdmobRewardedVideo",jsonObject.optString("AdmobRewardedVideo"));

                                } catch (Exception e) {

                                    Log.e("#cattt",e.getMessage());
                                    e.printStackTrace();
                                }


                                try {
                                    // optInt returns 0 for a missing or non-numeric key, so these
                                    // two lines never throw. The Integer.valueOf lines below do
                                    // throw: if Framerecyclerint is "3" it becomes 3, but if it is
                                    // missing, Creation_recycle and the later counts keep their
                                    // previous static values.
                                    India_PFG_Constants.QuotesSwipeAD = jsonObject.optInt("QuotesSwipeAD");
                                    India_PFG_Constants.QuotesSwipeCount = jsonObject.optInt("QuotesSwipeCount");

                                    India_PFG_Constants.o_frameactivity = jsonObject.optString("o_frameactivity");
                                    India_PFG_Constants.o_upCommingFestiActivity = jsonObject.optString("o_upCommingFestiActivity");
                                    India_PFG_Constants.o_mainCategoryActivity = jsonObject.optString("o_mainCategoryActivity");
                                    India_PFG_Constants.o_appFrameActivity = jsonObject.optString("o_appFrameActivity");
                                    India_PFG_Recycle_Constant.Framerecyclerint=Integer.valueOf(jsonObject.optString("Framerecyclerint"));
                                    India_PFG_Recycle_Constant.Creation_recycle=Integer.valueOf(jsonObject.optString("Creationrecyclerint"));
                                    India_PFG_Recycle_Constant.MainCategoryActivityCount=Integer.valueOf(jsonObject.optString("MainCategoryActivityCount"));
                                    India_PFG_Recycle_Constant.UpCommingFestiActivityCount=Integer.valueOf(jsonObject.optString("UpCommingFestiActivityCount"));
                                    India_PFG_Recycle_Constant.AppFrameActivityCount=Integer.valueOf(jsonObject.optString("AppFrameActivityCount"));


                                } catch (Exception e) {

                                    Log.e("#cattt",e.getMessage());
                                    e.printStackTrace();
                                }






                                try {
                                    // Creationrecyclerint is stored here as a string, in addition
                                    // to the int copy placed in India_PFG_Recycle_Constant above.
                                    India_PFG_PREFPreference_Manager.editor("Creationrecyclerint", jsonObject.optString("Creationrecyclerint"));
                                    Log.e("#Customlink", jsonObject.optString("AdCount"));
                                    India_PFG_PREFPreference_Manager.editor("Updatedialog", Integer.valueOf(jsonObject.optString("Updatedialog")));
                                    India_PFG_PREFPreference_Manager.editor("Updateappversion", jsonObject.optString("Updateappversion"));

                                    // checkUpdate reads this static, so the assignment has to come
                                    // before the call on the next line.
                                    str_version = jsonObject.optString("Updateappversion");
                                    // The dialog opens only when Updatedialog is "1" and
                                    // checkUpdate finds the literal 16 among the comma-separated
                                    // versions. For example, "14,16" splits to ["14","16"], which
                                    // contains "16", so the dialog opens provided getversionapp()
                                    // is 1.
                                    if (Integer.valueOf(jsonObject.optString("Updatedialog")) == 1 && checkUpdate(16)) {
                                        Log.e("#Updatedialog", jsonObject.optString("Updatedialog"));
                                        Log.e("#ver", String.valueOf(16));
                                        // The store page address is built from this app's package
                                        // name, so it follows the installed package.
                                        String str_newappUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                                        Update_dialog(str_newappUrl);
                                    }
                                } catch (Exception e) {

                                    Log.e("#cattt",e.getMessage());
                                    e.printStackTrace();
                                }


                                // If any of the ten AdMob id keys is empty, only a toast is shown;
                                // processing continues and the screen is still marked ready below.
                                if(jsonObject.optString("IsAdmobID").isEmpty() || jsonObject.optString("AdmobAppOpen1").isEmpty() || jsonObject.optString("AdmobAppOpen2").isEmpty() ||
                                        jsonObject.optString("AdmobAppOpen3").isEmpty() || jsonObject.optString("AdmobInterstitial1").isEmpty() ||
                                        jsonObject.optString("AdmobInterstitial2").isEmpty()|| jsonObject.optString("AdmobInterstitial3").isEmpty() || jsonObject.optString("AdmobNative1").isEmpty() ||
                                        jsonObject.optString("AdmobNative2").isEmpty()|| jsonObject.optString("AdmobNative3").isEmpty())
                                {

                                    Toast.makeText(activity,"Please Verify Data..",Toast.LENGTH_LONG).show();

                                }




                            try
                            {
                                // A missing IsCustomAdShow throws NumberFormatException, which is
                                // logged here without stopping the reply handling. A value of 1
                                // rebuilds the custom client from the Customlink just stored and
                                // fetches the list.
                                if (Integer.valueOf(jsonObject.optString("IsCustomAdShow")) == 1)
                                {

                                    customApiInterface= India_PFG_AdModule_Client.getClient(India_PFG_PREFPreference_Manager.getCustomlink()).create(India_PFG_AdModule_Interface.class);
                                    GET_CUSTOMDATA_FROM_API();
                                }
                            }
                            catch(Exception e)
                            {
                                Log.e("#catttlast",e.getMessage());
                                e.printStackTrace();
                            }




                                try{

                                    // Setting ready here, after all the settings blocks, makes the
                                    // next Start tap take the interstitial path. The ad preloads
                                    // are requested only after the ad ids above have been written.
                                    apiDataReady = true;
                                    India_PFG_ADModuleManager.Interstitial_Ad_Load();
                                    India_PFG_ADModuleManager.RewardedVideoAd_Load(activity);
                                    India_PFG_ADManageMethods.progressDialogDismiss();

                                }catch (Exception e)
                                {
                                    Log.e("#catttlast",e.getMessage());
                                    e.printStackTrace();
                                }




                            // apiDataReady is always true at this point, so the 6-second branch is
                            // not reached from here.
                            if (apiDataReady)
                            {
                                // For example, when no app-open ad is showing, isLoadingAd is
                                // false, so Start appears 5 seconds after the reply. If an
                                // app-open ad is on screen, Start appears at once and the delayed
                                // reveal simply repeats it.
                                if(isLoadingAd)
                                {
                                    JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                    loadingText.setVisibility(View.GONE);
                                }
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                        loadingText.setVisibility(View.GONE);
                                    }
                                }, 5000);

                            }
                            else
                            {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                        loadingText.setVisibility(View.GONE);
                                    }
                                }, 6000);

                            }

                            } catch (Exception e) {

                                Log.e("#catch_json",e.getMessage());
                                e.printStackTrace();
                                // An error reply or a body that is not the settings goes the way of
                                // a failed call.
                                dilogServerError();
                                // Both steps are needed here: the dialog gives the retry path, and
                                // the dismiss removes the progress dialog opened at the start of
                                // this method.
                                India_PFG_ADManageMethods.progressDialogDismiss();
                            }


                        }

                        // Reached on a network or I/O failure with no HTTP reply. The error
                        // dialog's OK button retries the settings fetch.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                            dilogServerError();

                            Log.e("#catch_onFailure",String.valueOf(call.toString()));


                            India_PFG_ADManageMethods.progressDialogDismiss();

                        }
                    });

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Posts the stored Customphpfile name with the Custom_List key to the host built from
     * Customlink. It parses the CustomApps array into India_PFG_ModelCustomAd objects held in the
     * shared India_PFG_ADManageMethods.listCustomAds. customApiInterface must be built before this
     * call, which both callers do.
     */
    public final void GET_CUSTOMDATA_FROM_API()
    {
        try {

            // The progress dialog opened here is dismissed by the catch below or by onFailure.
            India_PFG_ADManageMethods.progressDialogShow(activity);


            customApiInterface.postLoginApi_custom(India_PFG_PREFPreference_Manager.getCustomphpfile(),"Custom_List")
                    .enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            String result = null;

                            try
                            {
                                result = response.body().string();
                                JSONObject jsonObject=new JSONObject(result);
                                // getJSONArray throws when CustomApps is missing. That happens
                                // before the clear below, so a reply without the array leaves the
                                // previous list untouched.
                                JSONArray jsonArray=jsonObject.getJSONArray("CustomApps");

                                Log.e("#cuss",jsonArray.toString());
                                // The list is cleared first, so each successful fetch replaces the
                                // entries instead of appending to them.
                                India_PFG_ADManageMethods.listCustomAds.clear();

                                for(int i=0;i<jsonArray.length();i++)
                                {
                                    JSONObject jsonObj2 = jsonArray.getJSONObject(i);
                                    // optString gives an empty string for any missing field, so an
                                    // entry is still added when some of its fields are absent.
                                    String logourl=jsonObj2.optString("logoUrl");
                                    String name=jsonObj2.optString("name");
                                    String link=jsonObj2.optString("link");
                                    String title=jsonObj2.optString("title");
                                    String description=jsonObj2.optString("description");
                                    String bannerUrl=jsonObj2.optString("bannerUrl");

                                    // The constructor arguments go in the order logo URL, name,
                                    // link, title, description, banner URL.
                                    India_PFG_ModelCustomAd modelCustomAd=new India_PFG_ModelCustomAd(logourl,name,link,title,description,bannerUrl);
                                    India_PFG_ADManageMethods.listCustomAds.add(modelCustomAd);

                                    Log.println(Log.VERBOSE,"#logourl  "+i,logourl);
                                    Log.println(Log.VERBOSE,"#name  "+i,name);
                                    Log.println(Log.VERBOSE,"#link  "+i,link);
                                    Log.println(Log.VERBOSE,"#title  "+i,title);
                                    Log.println(Log.VERBOSE,"#description  "+i,description);
                                    Log.println(Log.VERBOSE,"#bannerUrl  "+i,bannerUrl);

                                }

                            }
                            catch (Exception e)
                            {

                                e.printStackTrace();
                                Log.println(Log.ERROR,"#catch_execption",""+e);


                                India_PFG_ADManageMethods.progressDialogDismiss();

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed custom-ad call opens the same error dialog. Its OK button
                            // retries the settings fetch, not this one.
                            dilogServerError();
                            India_PFG_ADManageMethods.progressDialogDismiss();
                        }
                    });

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Returns true only when the getversionapp preference is 1 and the decimal string of ver
     * equals one of the comma-separated entries in str_version. Entries are not trimmed, so "14,
     * 16" gives " 16", which does not match 16, and the method returns false.
     */
    public static boolean checkUpdate(int ver) {
        if (India_PFG_PREFPreference_Manager.getversionapp() == 1) {
            // str_version must be non-null here. The split sits outside the try below, so a null
            // value would throw to the caller.
            String[] separated = str_version.split(",");
            String str_verr = "" + ver;
            Log.e("#versions",str_version);
            Log.e("#versions1",String.valueOf(16));
            try {
                // List.contains compares with String.equals, so the entry must match exactly. For
                // example, "016" does not match 16.
                if(Arrays.asList(separated).contains(str_verr)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                Log.e("#Exception",String.valueOf(e));
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * Opens a dialog that cannot be cancelled. Tapping the update image is the only way to close
     * it: the tap opens the given address with ACTION_VIEW and then dismisses the dialog.
     */
    @SuppressLint("WrongConstant")
    public void Update_dialog(String url) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.jan_26_installnewappdialog, null);
        dialog.setContentView(dialogLayout);
        ImageView imageView = dialogLayout.findViewById(R.id.update);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "try again..", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    dialog.dismiss();
                }
            }
        });
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        // Full width and wrapped height; the transparent background lets the layout draw its own
        // shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Shows the load-fail layout through the India_PFG_ADManageMethods.alertDialog helper and
     * wires its OK button in onCreated, where the dialog's views can be looked up. It is called
     * from both the settings and the custom-ad failure paths.
     */
    public final void dilogServerError() {
        India_PFG_ADManageMethods.alertDialog(activity, R.layout.jan_26_dilog_loadfail, new India_PFG_ADManageMethods.DialogListener() {
            @Override
            public void onCreated(AlertDialog alertDialog)
            {
                TextView txt_ok;
                txt_ok=alertDialog.findViewById(R.id.btappOk);
                txt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        // The count is an instance field, so it carries across dialogs. On the
                        // first tap the count is 1 and the settings fetch restarts. If that fails
                        // again a new dialog opens, and the second tap brings the count to 2,
                        // resets it to 0 and unlocks Start with no data.
                        errorDialogOkTaps=errorDialogOkTaps+1;
                        Log.e("#inner1",String.valueOf(errorDialogOkTaps));
                        if(errorDialogOkTaps==2)
                        {
                            Log.e("#inner",String.valueOf(errorDialogOkTaps));
                            errorDialogOkTaps=0;

                            // Once this is set, the next Start tap goes to the interstitial and
                            // navigation, even though no settings were stored on this run.
                            apiDataReady = true;

                            if(isLoadingAd)
                            {
                                loadingText.setVisibility(View.GONE);
                                JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                            }

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    loadingText.setVisibility(View.GONE);
                                    JPE_Zone_Start_bt.setVisibility(View.VISIBLE);
                                }
                            }, 5000);


                        }
                        else
                        {
                            // The retry opens a new progress dialog and, on another failure, a new
                            // error dialog that shares the same tap count.
                            GET_DATA_FROM_API();


                        }
                    }
                });

            }
        });
    }



    /**
     * Holds a loaded app-open ad until it is dismissed. A null value means no ad is available,
     * which is what isAdAvailable reports.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it survives across activity instances. In this file it becomes true only when an
     * app-open ad is shown, and it goes back to false when that ad is dismissed or a load ends; it
     * therefore marks an ad on screen rather than a request in flight.
     */
    public static boolean isLoadingAd;
    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }


    /**
     * Requests a portrait app-open ad using the AdmobAppOpen1 unit id from preferences. It returns
     * early when an ad is on screen or one is already held. On success it stores the ad and shows
     * it, unless Start was tapped in the meantime.
     */
    public void loadAd(Context context){
        try {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, India_PFG_PREFPreference_Manager.getAdmobAppOpen1(), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            Log.e("#0aoid", "Ad was loaded.");
                            appOpenAd = ad;
                            isLoadingAd = false;


                            // Checked again because the user may tap Start while the load is
                            // running; then the ad is kept but not shown.
                            if(!India_PFG_AppOpenController.clickgo)
                            {
                                showAdIfAvailable();
                            }


                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves appOpenAd null, so a later loadAd call will
                            // request a new ad.
                            Log.e("#0aofasil", loadAdError.getMessage());
                            isLoadingAd = false;
                        }
                    });
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    /**
     * If no ad is held, or one is already on screen, this calls loadAd and returns. loadAd calls
     * back here after a successful load, so the ad appears once it arrives, unless Start was
     * tapped.
     */
    public void showAdIfAvailable() {
        try {
            Log.e("#0nActivityResumed", "showAdIfAvailable");
            if (isLoadingAd || !isAdAvailable()) {
                // Ad not available.
                loadAd(this);
                return;
            }
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad and the flag on dismissal lets the next loadAd call
                            // request a fresh ad instead of returning early.
                            India_PFG_AppOpenController.isInAdopen=false;
                            appOpenAd = null;
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The ad is now on screen. Setting isLoadingAd makes loadAd return
                            // early and, in the reveal code, shows Start at once.
                            India_PFG_AppOpenController.isInAdopen=true;
                            isLoadingAd=true;

                        }
                    });
            // The callback must be set before show so the shown and dismissed events update the
            // flags above.
            appOpenAd.show(this);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }
}
