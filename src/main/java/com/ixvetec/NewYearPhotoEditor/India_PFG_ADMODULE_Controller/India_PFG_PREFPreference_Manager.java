/*
 * Static access to a private SharedPreferences file named "SharedPref", used to store ad unit IDs,
 * switches and counts. init must run before any other method, since the static fields stay null
 * until then and every getter or editor call would throw. Each getter returns a fixed default when
 * its key is absent, so ad IDs read as empty and most switches read as 1.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;

public class India_PFG_PREFPreference_Manager {

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;


    /**
     * Reads the context from the application class, so that class must already be running when
     * this is called.
     */
    public static void init() {
        sharedPreferences = India_PFG_MyAppControl.getContext().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Each call applies the single value at once; apply writes asynchronously, and a repeated key
     * overwrites the earlier value.
     */
    public static void editor(String str, String value) {
        editor.putString(str, value);
        editor.apply();
    }

    /**
     * A key written here as an int must be read with an int getter; reading it as a String throws
     * ClassCastException.
     */
    public static void editor(String str, int value) {
        editor.putInt(str, value);
        editor.apply();
    }

    public static String getAdmobInterstitial1() {
        return sharedPreferences.getString("AdmobInterstitial1", "");
    }

    public static String getAdmobInterstitial2() {
        return sharedPreferences.getString("AdmobInterstitial2", "");
    }

    public static String getAdmobInterstitial3() {
        return sharedPreferences.getString("AdmobInterstitial3", "");
    }

    public static String getAdmobBanner1() {
        return sharedPreferences.getString("AdmobBanner1", "");
    }

    public static String getAdmobBanner2() {
        return sharedPreferences.getString("AdmobBanner2", "");
    }

    public static String getAdmobBanner3() {
        return sharedPreferences.getString("AdmobBanner3", "");
    }

    public static int getFirstInterstitialad() {
        return sharedPreferences.getInt("FirstInterstitialad", 1);
    }

    public static String getAdmobRewardedVideo() {
        return sharedPreferences.getString("AdmobRewardedVideo", "");
    }

    public static String getAdmobAppOpen1() {
        return sharedPreferences.getString("AdmobAppOpen1", "");
    }
    public static String getAdmobAppOpen2() {
        return sharedPreferences.getString("AdmobAppOpen2", "");
    }
    public static String getAdmobAppOpen3() {
        return sharedPreferences.getString("AdmobAppOpen3", "");
    }


    public static int getIsIntroShow() {
        return sharedPreferences.getInt("IsIntroShow", 0);
    }

    public static String getPrivacy() {
        return sharedPreferences.getString("privacy", "");
    }

    public static String getPublication() {
        return sharedPreferences.getString("publication", "");
    }

    public static String getCustomlink() {
        return sharedPreferences.getString("Customlink", "https://ads.example/AA_Custom/");
    }


    public static int getInterstitialSecond() {
        return sharedPreferences.getInt("InterstitialSecond", 1);
    }

    public static int getInterstitialLoader() {
        return sharedPreferences.getInt("InterstitialLoader", 1);
    }

    public static int getversionapp() {
        return sharedPreferences.getInt("Updatedialog", 0);
    }
    /**
     * The default "0" selects the first branch of the app-open controller's fetchAd, whose
     * requests all use AdManagerAdRequest.
     */
    public static String getIsAdmobID() {
        return sharedPreferences.getString("IsAdmobID", "0");
    }
    public static String getCustomphpfile() {
        return sharedPreferences.getString("Customphpfile", "custom_ad_list.php");
    }
    public static int getIsAppopenShow() {
        return sharedPreferences.getInt("IsAppopenShow", 1);
    }
    public static int getAdCount() {
        return sharedPreferences.getInt("AdCount", 3);
    }
    public static String getOnesignal_ID() {
        return sharedPreferences.getString("Onesignal_ID", "");
    }
    /**
     * The default 3 is the modulus for background trips: with it, ads show when the count is 0, 3,
     * 6 and so on.
     */
    public static int getAppOpenCount() {
        return sharedPreferences.getInt("AppOpenCount", 3);
    }
    public static int getIsAdShow() {
        return sharedPreferences.getInt("IsAdShow", 1);
    }
    public static int getIsCustomAdShow() {
        return sharedPreferences.getInt("IsCustomAdShow", 1);
    }

}
