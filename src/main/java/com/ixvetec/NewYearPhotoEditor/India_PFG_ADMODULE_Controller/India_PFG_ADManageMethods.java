/*
 * Static helpers for dialogs and connectivity checks that activities call directly. The plain and
 * ad progress dialogs each live in one static field, and each show method dismisses what that
 * field holds before replacing it, so these methods keep at most one of each on screen. A
 * connectivity receiver is registered per activity. It shows a non-cancelable no-internet dialog
 * while offline and hides it when the network returns, so register and unregister must be called
 * in pairs. Connectivity is read from the active NetworkInfo, through either a given Activity or
 * the application-wide context.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class India_PFG_ADManageMethods {
    
    
        
        public static ArrayList<India_PFG_ModelCustomAd> listCustomAds = new ArrayList<>();

        public static String shareText = "";

        /**
         * Hold the most recent plain and ad progress dialogs. Both stay null until the first
         * matching show call, which is why the dismiss methods check for null.
         */
        public static Dialog progressDialog,progressDialog_AD;

        public static BroadcastReceiver networkReceiver;

        public static AlertDialog networkDialog;

    /**
     * Returns true while a network is connected or still connecting, so it can report true earlier
     * than isNetworkConnected, which needs a finished connection. No active network gives false.
     */
    public static boolean isOnline(Activity mainActivity) {
        ConnectivityManager connMgr = (ConnectivityManager)mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public DialogListener dialogListener;

    public interface DialogListener {
        void onCreated(AlertDialog alertDialog);
    }

    /**
     * Inflates the given layout into a cancelable dialog with a transparent window, shows it, then
     * hands it to the listener. The listener must not be null because it is called without a
     * check. The call comes after show, so the inflated views are attached and can be looked up
     * through the dialog. The throwaway instance only carries the listener field.
     */
    public static void alertDialog(Activity mainActivity, int dialogView, DialogListener listener) {

        India_PFG_ADManageMethods appDataHandler = new India_PFG_ADManageMethods();
        appDataHandler.dialogListener = listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        LayoutInflater inflater = mainActivity.getLayoutInflater();
        View dialoglayout = inflater.inflate(dialogView, null);

        builder.setView(dialoglayout);
        AlertDialog alertDialog = builder.create();

        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        appDataHandler.dialogListener.onCreated(alertDialog);

    }
    
    public static void progressDialogShow(Activity mainActivity) {

        // Dismisses any earlier plain dialog first; otherwise the old one would stay on screen
        // with no field left that can reach it.
        progressDialogDismiss();

        progressDialog = new ProgressDialog(mainActivity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The custom layout and full-screen size are set in onCreate, which runs on the
                // first show, so they replace the standard progress content.
                setContentView(R.layout.jan_26_dialog_progressview);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void progressDialogShowAD(Activity mainActivity) {

        // Dismisses the plain progress dialog and any earlier ad dialog before the reference is
        // replaced.
        progressDialogDismiss();
        progressDialogDismissAD();

        progressDialog_AD = new ProgressDialog(mainActivity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Same full-screen arrangement as the plain dialog, but with the ad loading
                // layout.
                setContentView(R.layout.jan_26_layout_progress_dialog_ad);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        progressDialog_AD.setCancelable(true);
        progressDialog_AD.show();
    }

    public static void progressDialogDismissAD() {
        if (progressDialog_AD != null && progressDialog_AD.isShowing()) {
            progressDialog_AD.dismiss();
        }
    }
    /**
     * Each call builds a new non-cancelable no-internet dialog and overwrites networkReceiver and
     * networkDialog, so the receiver must be unregistered, and its dialog dismissed, before the next
     * registration.
     */
    public static void NETWORK_RegisterNetworkReceiver(Activity mainActivity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View dialoglayout = inflater.inflate(R.layout.jan_26_dialog_nointernet, null);
            builder.setView(dialoglayout);
            AlertDialog alertDialog = builder.create();

            alertDialog.setCancelable(false);
            // Kept in a static field so NETWORK_unregisterNetworkReceiver can dismiss the dialog
            // from outside the receiver.
            networkDialog = alertDialog;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The intent's extras are not read; the state is queried fresh each time.
                    // Because CONNECTIVITY_ACTION is a sticky broadcast, registering delivers it
                    // at once, so an activity resumed while offline shows the dialog immediately.
                    if (isNetworkConnected()) {
                        if (alertDialog.isShowing()) alertDialog.dismiss();
                    } else {
                        if (!alertDialog.isShowing()) alertDialog.show();
                    }
                }
            };
            mainActivity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void NETWORK_unregisterNetworkReceiver(Activity mainActivity) {
        try {
            // The dialog is dismissed here, since no receiver is left to dismiss it when the
            // connection comes back. The receiver is kept after unregistering, so a second call
            // throws IllegalArgumentException, which the catch absorbs.
            if (networkDialog != null && networkDialog.isShowing()) networkDialog.dismiss();
            if (networkReceiver != null) {
                mainActivity.unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context from India_PFG_MyAppControl rather than an activity, so the
     * receiver can call it. Before that context is set, the lookup throws NullPointerException and
     * the method returns false.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) India_PFG_MyAppControl.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

}
