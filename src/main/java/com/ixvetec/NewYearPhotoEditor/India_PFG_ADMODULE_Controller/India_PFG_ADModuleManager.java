/*
 * Drives Google Mobile Ads interstitial and rewarded ads from static state shared across the app.
 * Interstitial_Ad_Load preloads an interstitial into mInterstitialAd, retrying with a second and
 * then a third configured unit id when a load fails. The show methods display that ad and call the
 * caller's AdListener once it is closed or fails to show, or straight away when there is nothing
 * to show. Each method reads settings from India_PFG_PREFPreference_Manager, such as the ad
 * switch, request type, loader delay and click interval. India_PFG_AppOpenController.isInAdopen is
 * set true when a full-screen ad starts showing and false when it is dismissed, and rewarded ads
 * follow their own load-then-show pair in which the listener depends on a reward being earned.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;

@SuppressLint("WrongConstant")
public class India_PFG_ADModuleManager {

    /**
     * Preloaded interstitial ready to show. A successful load sets it, and it goes back to null
     * when the ad starts showing or a load fails, so a non-null value means an ad is waiting.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Loaded rewarded ad, or null when none is ready; it is cleared when a load fails and when the
     * shown ad is dismissed.
     */
    public static RewardedAd mRewardedAd;

    /**
     * Callback installed by the latest Interstitial_Ad_Load call. Retries and post-dismiss reloads
     * read this field at the moment they issue a load, so they use whichever callback was
     * installed most recently, not necessarily the one that just failed.
     */
    public static InterstitialAdLoadCallback interstitialAdLoadCallback;
    // Which of the three interstitial ids is tried next after a failed load
    public static int interstitialIdCount = 1;


    /**
     * Click counter shared by Interstitial_Ad_Show_Count_Clicks and
     * Interstitial_Ad_Load_Show_Clicks; the former shows an ad only when the counter is a multiple
     * of getAdCount().
     */
    public static int count = 0;

    /**
     * Lets a caller continue its own flow once the ad step is over, whether an ad was shown,
     * failed to show or was skipped.
     */
    public interface AdListener {
        void onAdDismissed();
    }

    /**
     * Listener of the most recent show call. The preloaded ad's full-screen callbacks read it only
     * when they fire, so a later show call replaces the listener that an already-showing ad will
     * notify.
     */
    public static AdListener adListener;

    /**
     * Preloads an interstitial when ads are enabled. The isAdmobID setting picks one of four
     * branches ("1", "2", "3", "0"), which differ only in whether each attempt builds an AdRequest
     * or an AdManagerAdRequest; any other value loads nothing. Each branch starts with unit id 1,
     * moves to id 2 and then id 3 on failure, and after the third failure resets the counter to 1
     * and stops until the next call.
     */
    public static void Interstitial_Ad_Load() {
        try {
            if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1) {
                if (India_PFG_PREFPreference_Manager.getIsAdmobID().equals("1")) {
                    Log.e("#4inter_load_admob_1", India_PFG_PREFPreference_Manager.getIsAdmobID());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Built fresh on each call and stored in the static field so the fallback
                    // loads and post-dismiss reloads below can pass the same callback back to
                    // InterstitialAd.load.
                    interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // A success resets the fallback chain, so the next failure starts
                            // again by trying id 2.
                            interstitialIdCount = 1;
                            mInterstitialAd = interstitialAd;
                            // Installed on each loaded ad before it can be shown, so closing it or
                            // failing to show it reaches the current adListener.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // isInAdopen goes false before the listener runs, so code run
                                    // from the listener already sees no full-screen ad open.
                                    India_PFG_AppOpenController.isInAdopen = false;
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                    // The next ad is preloaded right after dismissal, starting
                                    // again from id 1, so a later show call can find one ready.
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                                            adRequest, interstitialAdLoadCallback);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Clearing mInterstitialAd as soon as the ad shows keeps the
                                    // same ad object from being handed to show() a second time.
                                    India_PFG_AppOpenController.isInAdopen = true;
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show still calls the listener so the caller's flow
                                    // goes on; mInterstitialAd and isInAdopen are left as they
                                    // were.
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            // Example: id 1 fails while interstitialIdCount is 1, so the counter
                            // becomes 2 and id 2 is requested. If that fails it becomes 3 and id 3
                            // is requested, and a third failure sets it back to 1 with no further
                            // request.
                            if (interstitialIdCount == 1) {
                                interstitialIdCount = 2;
                                // In this branch ids 2 and 3 are requested with
                                // AdManagerAdRequest, while id 1 and the dismiss reload use
                                // AdRequest.
                                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                                Log.e("#4inter_admanager_2", India_PFG_PREFPreference_Manager.getAdmobInterstitial2());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial2(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 2) {
                                interstitialIdCount = 3;
                                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                                Log.e("#4inter_admanager_3", India_PFG_PREFPreference_Manager.getAdmobInterstitial3());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial3(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 3) {
                                interstitialIdCount = 1;
                            }
                        }
                    };
                    // First attempt of the chain; its result arrives later through the callback
                    // above.
                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                            adRequest, interstitialAdLoadCallback);
                }
                if (India_PFG_PREFPreference_Manager.getIsAdmobID().equals("2")) {
                    Log.e("#4inter_load_admob_2", India_PFG_PREFPreference_Manager.getIsAdmobID());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Same flow as the "1" branch. Here the dismiss reload reuses the captured
                    // AdRequest, id 2 is retried with a new AdRequest and id 3 with an
                    // AdManagerAdRequest.
                    interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            interstitialIdCount = 1;
                            mInterstitialAd = interstitialAd;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    India_PFG_AppOpenController.isInAdopen = false;
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                                            adRequest, interstitialAdLoadCallback);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    India_PFG_AppOpenController.isInAdopen = true;
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            if (interstitialIdCount == 1) {
                                interstitialIdCount = 2;
                                AdRequest adRequest = new AdRequest.Builder().build();
                                Log.e("#4inter_admbbb_2", India_PFG_PREFPreference_Manager.getAdmobInterstitial2());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial2(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 2) {
                                interstitialIdCount = 3;
                                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                                Log.e("#4inter_admanager_3", India_PFG_PREFPreference_Manager.getAdmobInterstitial3());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial3(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 3) {
                                interstitialIdCount = 1;
                            }
                        }
                    };
                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                            adRequest, interstitialAdLoadCallback);
                }
                if (India_PFG_PREFPreference_Manager.getIsAdmobID().equals("3")) {
                    Log.e("#4inter_load_admob_3", India_PFG_PREFPreference_Manager.getIsAdmobID());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Same flow again; in this branch every attempt, including the dismiss reload,
                    // reuses the one AdRequest built above.
                    interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            interstitialIdCount = 1;
                            mInterstitialAd = interstitialAd;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    India_PFG_AppOpenController.isInAdopen = false;
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                                            adRequest, interstitialAdLoadCallback);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    India_PFG_AppOpenController.isInAdopen = true;
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            if (interstitialIdCount == 1) {
                                interstitialIdCount = 2;
                                Log.e("#4inter_admbb_2", India_PFG_PREFPreference_Manager.getAdmobInterstitial2());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial2(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 2) {
                                interstitialIdCount = 3;
                                Log.e("#4inter_admbb_3", India_PFG_PREFPreference_Manager.getAdmobInterstitial3());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial3(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 3) {
                                interstitialIdCount = 1;
                            }
                        }
                    };
                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                            adRequest, interstitialAdLoadCallback);
                }
                if (India_PFG_PREFPreference_Manager.getIsAdmobID().equals("0")) {
                    Log.e("#4inter_load_admob_0", India_PFG_PREFPreference_Manager.getIsAdmobID());
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    // The "0" branch builds one AdManagerAdRequest and reuses it for ids 1, 2 and
                    // 3 and for the dismiss reload.
                    interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            interstitialIdCount = 1;
                            mInterstitialAd = interstitialAd;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    India_PFG_AppOpenController.isInAdopen = false;
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                                            adRequest, interstitialAdLoadCallback);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    India_PFG_AppOpenController.isInAdopen = true;
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    if (adListener != null) {
                                        adListener.onAdDismissed();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            if (interstitialIdCount == 1) {
                                interstitialIdCount = 2;
                                Log.e("#4inter_admanage_2", India_PFG_PREFPreference_Manager.getAdmobInterstitial2());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial2(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 2) {
                                interstitialIdCount = 3;
                                Log.e("#4inter_admanage_3", India_PFG_PREFPreference_Manager.getAdmobInterstitial3());
                                InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                                        India_PFG_PREFPreference_Manager.getAdmobInterstitial3(),
                                        adRequest, interstitialAdLoadCallback);

                            } else if (interstitialIdCount == 3) {
                                interstitialIdCount = 1;
                            }
                        }
                    };
                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(),
                            adRequest, interstitialAdLoadCallback);
                }
            }
        } catch (Exception e) {
            // Only exceptions raised during this call are caught and logged; the load callbacks
            // run later, outside this try, and the caller gets no signal either way.
            Log.e("#4catch_ad110", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shows the preloaded interstitial if there is one, then starts a new load. The listener is
     * called when the ad closes or fails to show, or straight away when no ad was ready.
     */
    public static void Interstitial_Ad_Show_Clicks(Activity activity, AdListener dismissListener) {
        try {
            new India_PFG_ADModuleManager();
            // Stored before showing so the preloaded ad's dismiss and failed-show callbacks reach
            // this caller.
            adListener = dismissListener;
            if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1) {
                // Copied to a local so the delayed show below uses the ad that was ready at this
                // moment, even if the preload started at the end of this method replaces
                // mInterstitialAd before the delay ends.
                InterstitialAd interstitialAd = mInterstitialAd;
                if (interstitialAd != null) {
                    // With the loader setting at 1, a progress dialog is shown and the ad is shown
                    // after getInterstitialSecond() milliseconds on the main thread; otherwise it
                    // is shown at once.
                    if (India_PFG_PREFPreference_Manager.getInterstitialLoader() == 1) {
                        India_PFG_ADManageMethods.progressDialogShowAD(activity);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                India_PFG_ADManageMethods.progressDialogDismissAD();
                                interstitialAd.show(activity);
                            }
                        }, India_PFG_PREFPreference_Manager.getInterstitialSecond());
                    } else {
                        India_PFG_ADManageMethods.progressDialogDismissAD();
                        interstitialAd.show(activity);
                    }
                }
                // A new preload starts on every call while ads are enabled, including right after
                // show() was called or scheduled.
                Interstitial_Ad_Load();
                // A shown ad calls the listener from its dismiss or failed-show callback.
                if (interstitialAd == null) {
                    // With no ad ready the listener runs immediately, and both arms of this check
                    // lead to the same call.
                    if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1
                            && India_PFG_PREFPreference_Manager.getIsCustomAdShow() == 1) {
                        dismissListener.onAdDismissed();
                    } else {
                        dismissListener.onAdDismissed();
                    }
                }
            } else {
                // Ads disabled: the listener runs immediately with no ad.
                dismissListener.onAdDismissed();
            }
        } catch (Exception e) {
            // If an exception is thrown before the listener is reached, it is only logged and the
            // listener is not called.
            Log.e("#catch_ad22", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Like Interstitial_Ad_Show_Clicks, but an ad is tried only on every getAdCount()-th call.
     * With getAdCount() of 3, calls made while count is 0, 3 or 6 may show an ad and the others go
     * straight to the listener; count rises by one on every call while ads are enabled.
     */
    public static void Interstitial_Ad_Show_Count_Clicks(Activity activity, AdListener dismissListener) {
        try {
            new India_PFG_ADModuleManager();
            adListener = dismissListener;
            if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1) {
                // If getAdCount() returns 0 the modulo throws ArithmeticException, which the catch
                // below logs, and the listener is not called.
                if (count % India_PFG_PREFPreference_Manager.getAdCount() == 0) {
                    InterstitialAd interstitialAd = mInterstitialAd;
                    // When an ad is shown here, the listener is called only from the ad's dismiss
                    // or failed-show callback, through adListener.
                    if (interstitialAd != null) {
                        if (India_PFG_PREFPreference_Manager.getInterstitialLoader() == 1) {
                            India_PFG_ADManageMethods.progressDialogShowAD(activity);
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                    India_PFG_ADManageMethods.progressDialogDismissAD();
                                    interstitialAd.show(activity);
                                }
                            }, India_PFG_PREFPreference_Manager.getInterstitialSecond());
                        } else {
                            India_PFG_ADManageMethods.progressDialogDismissAD();
                            interstitialAd.show(activity);
                        }
                    } else {
                        // Unlike Interstitial_Ad_Show_Clicks, a preload starts here only when no
                        // ad was ready; an ad that is shown preloads the next one from its own
                        // dismiss callback.
                        Interstitial_Ad_Load();
                        if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1
                                && India_PFG_PREFPreference_Manager.getIsCustomAdShow() == 1) {
                            dismissListener.onAdDismissed();
                        } else {
                            dismissListener.onAdDismissed();
                        }
                    }
                } else {
                    // Off-cycle calls skip the ad and continue immediately.
                    dismissListener.onAdDismissed();
                }
                // Incremented after the check, so when count starts at 0 the first call is an ad
                // turn.
                count++;
            } else {
                dismissListener.onAdDismissed();
            }
        } catch (Exception e) {
            Log.e("#catch_ad33", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * When the firstInterstitialad setting is 1, loads interstitial id 1 on demand and shows it as
     * soon as it arrives, instead of using the preloaded ad. A load failure falls back to
     * Interstitial_Ad_Show_Clicks, which shows the preloaded ad if one is ready or else calls the
     * listener at once. This load leaves mInterstitialAd and interstitialIdCount untouched.
     */
    public static void Interstitial_Ad_Load_Show_Clicks(Activity activity, AdListener dismissListener) {
        if (India_PFG_PREFPreference_Manager.getFirstInterstitialad() == 1) {
            try {
                new India_PFG_ADModuleManager();
                adListener = dismissListener;
                if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1) {
                    // The progress dialog stays up while the request is in flight and is dismissed
                    // in whichever load callback runs.
                    India_PFG_ADManageMethods.progressDialogShow(activity);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // One-element array so the anonymous callbacks can store the loaded ad, since
                    // a local variable captured by them must be effectively final.
                    final InterstitialAd[] interstitialAd = new InterstitialAd[1];
                    InterstitialAd.load(India_PFG_MyAppControl.getContext(),
                            India_PFG_PREFPreference_Manager.getAdmobInterstitial1(), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd ad) {
                                    interstitialAd[0] = ad;
                                    // These callbacks call dismissListener directly rather than
                                    // the shared adListener.
                                    interstitialAd[0].setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            India_PFG_AppOpenController.isInAdopen = false;
                                            if (dismissListener != null) {
                                                dismissListener.onAdDismissed();
                                            }
                                            // The reload goes through the preload, so what it
                                            // loads is kept in mInterstitialAd.
                                            Interstitial_Ad_Load();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            India_PFG_AppOpenController.isInAdopen = true;
                                            interstitialAd[0] = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // A failed show lets the caller's flow go on but,
                                            // unlike dismissal, starts no preload.
                                            dismissListener.onAdDismissed();
                                        }
                                    });

                                    if (interstitialAd[0] != null) {
                                        // Same delayed or immediate show as in the other show
                                        // methods; the delayed runnable reads interstitialAd[0]
                                        // only when it runs.
                                        if (India_PFG_PREFPreference_Manager.getInterstitialLoader() == 1) {
                                            India_PFG_ADManageMethods.progressDialogShowAD(activity);
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                public void run() {
                                                    India_PFG_ADManageMethods.progressDialogDismissAD();
                                                    interstitialAd[0].show(activity);
                                                }
                                            }, India_PFG_PREFPreference_Manager.getInterstitialSecond());
                                        } else {
                                            India_PFG_ADManageMethods.progressDialogDismissAD();
                                            ad.show(activity);
                                        }
                                    } else {
                                        dismissListener.onAdDismissed();
                                    }
                                    // Shares the click counter with
                                    // Interstitial_Ad_Show_Count_Clicks, so an ad loaded here
                                    // moves that method's cycle forward by one.
                                    count++;
                                    India_PFG_ADManageMethods.progressDialogDismiss();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    interstitialAd[0] = null;
                                    India_PFG_ADManageMethods.progressDialogDismiss();
                                    // The wrapper becomes the shared adListener inside
                                    // Interstitial_Ad_Show_Clicks, so the preloaded ad's callbacks
                                    // forward to the original listener.
                                    Interstitial_Ad_Show_Clicks(activity, new AdListener() {
                                        @Override
                                        public void onAdDismissed() {
                                            dismissListener.onAdDismissed();
                                        }
                                    });
                                }
                            });
                } else {
                    dismissListener.onAdDismissed();
                }
            } catch (Exception e) {
                Log.e("#catch_ad44", e.getMessage());
                e.printStackTrace();
            }
        } else {
            // Setting off: the listener runs immediately with no ad.
            dismissListener.onAdDismissed();
        }
    }

    /**
     * Set by the reward callback during a show, then read and reset on dismissal, so the dismissal
     * calls the listener only after a reward was earned.
     */
    public static boolean isRewarded = false;


    /**
     * Starts a rewarded load in the background with the activity as context. The result lands in
     * mRewardedAd, or null on failure, with no retry on other ids; RewardedVideoAdShow_Intent also
     * calls this after each dismissal and whenever nothing was ready.
     */
    public static void RewardedVideoAd_Load(Activity activity) {
        try {
            if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(activity,
                        India_PFG_PREFPreference_Manager.getAdmobRewardedVideo(),
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("#RewardAdd", String.valueOf(loadAdError));
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdLoaded(RewardedAd rewardedAd) {
                                mRewardedAd = rewardedAd;
                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the loaded rewarded ad. The listener runs when the ad fails to show, when it is closed
     * after a reward was earned, or at once when no ad is ready or ads are disabled; closing the
     * ad without a reward calls nothing.
     */
    public static void RewardedVideoAdShow_Intent(Activity activity, AdListener dismissListener) {
        try {
            new India_PFG_ADModuleManager();
            adListener = dismissListener;
            if (India_PFG_PREFPreference_Manager.getIsAdShow() == 1) {
                RewardedAd rewardedAd = mRewardedAd;
                Log.e("#rewardedAd", "" + rewardedAd);
                if (rewardedAd != null) {
                    // Set on each show, since mRewardedAd may be a new object after every reload.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            India_PFG_AppOpenController.isInAdopen = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            dismissListener.onAdDismissed();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            India_PFG_AppOpenController.isInAdopen = false;
                            // Cleared only on dismissal, so while the ad is showing mRewardedAd
                            // still points at it.
                            mRewardedAd = null;
                            // Example: the user watches to the end, onUserEarnedReward sets the
                            // flag, and dismissal resets it and calls the listener. If the user
                            // closes early the flag stays false and the listener is skipped.
                            if (isRewarded) {
                                isRewarded = false;
                                dismissListener.onAdDismissed();
                            }
                            // Starts the next load so a later call can find an ad ready.
                            RewardedVideoAd_Load(activity);
                        }
                    });

                    mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            // Only this flag is acted on, by the dismissal callback above.
                            isRewarded = true;
                        }
                    });

                } else {
                    // No ad ready: the caller continues at once through the same listener used
                    // after a reward, so it cannot tell the two cases apart, and a load starts for
                    // next time.
                    dismissListener.onAdDismissed();
                    RewardedVideoAd_Load(activity);
                }
            } else {
                dismissListener.onAdDismissed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
