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
import android.view.ViewGroup;

import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class India_PFG_ADManageMethods {
    public DialogListener dialogListener;
    public static Dialog progressDialog, progressDialog_AD;

    public static ArrayList<India_PFG_ModelCustomAd> listCustomAds = new ArrayList<>();

    /**
     * True when a network is connected or connecting; false when there is no active network.
     */
    public static boolean isOnline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService
                ("connectivity");
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }


    public static String shareText = "";

    public interface DialogListener {
        void onCreated(AlertDialog alertDialog);
    }

    /**
     * The listener gets the dialog after show(), so views inside the inflated layout exist when it
     * looks them up.
     */
    public static void alertDialog(Activity activity, int view, DialogListener dialog) {
        India_PFG_ADManageMethods dialog1 = new India_PFG_ADManageMethods();
        dialog1.dialogListener = dialog;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity.getLayoutInflater().inflate(view, null));
        AlertDialog alertdialog = builder.create();
        alertdialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertdialog.show();
        dialog.onCreated(alertdialog);
    }

    public static void progressDialogShow(Activity activity) {
        // Dismisses any earlier dialog first, because the field is overwritten below and would
        // otherwise lose the only handle to a dialog still on screen.
        progressDialogDismiss();
        progressDialog = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.jan_26_dialog_progressview);
                // Stretches the dialog window over the full screen so the custom layout covers the
                // activity.
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void progressDialogDismiss() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public static void progressDialogShowAD(Activity activity) {
        // Dismisses the plain progress dialog, not progressDialog_AD, so an earlier ad dialog
        // stays open when this one replaces the field.
        progressDialogDismiss();
        progressDialog_AD = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.jan_26_layout_progress_dialog_ad);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        progressDialog_AD.setCancelable(true);
        progressDialog_AD.show();
    }

    public static void progressDialogDismissAD() {
        if (progressDialog_AD != null) {
            if (progressDialog_AD.isShowing()) {
                progressDialog_AD.dismiss();
            }
        }
    }

    public static BroadcastReceiver networkReceiver;

    public static void NETWORK_RegisterNetworkReceiver(Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(activity.getLayoutInflater().inflate(R.layout.jan_26_dialog_nointernet, null));
            AlertDialog alertdialog = builder.create();
            // Not cancelable, so the user cannot dismiss the no-internet dialog; only a broadcast
            // reporting a connection closes it.
            alertdialog.setCancelable(false);
            alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The no-internet dialog starts hidden; each connectivity broadcast shows it
                    // when offline and hides it when connected, and the show and dismiss calls
                    // only run when its state differs.
                    if (isNetworkConnected())//Initially alert dialog is closed
                    {
                        if (alertdialog.isShowing()) {
                            alertdialog.dismiss();
                        }

                    } else {

                        if (!alertdialog.isShowing()) {
                            alertdialog.show();
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            activity.registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void NETWORK_unregisterNetworkReceiver(Activity activity) {
        try {
            // networkReceiver is static and holds only the last registered receiver, so a receiver
            // from an earlier register call without a matching unregister can no longer be
            // unregistered here.
            if (networkReceiver != null) {
                activity.unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the application context instead of an activity, so this works without an activity
     * reference; the result is false if the service lookup throws NullPointerException.
     */
    public static boolean isNetworkConnected() {
        boolean networkConnected = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) India_PFG_MyAppControl.getContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Stricter than isOnline, which also counts a connection that is still being set up.
            networkConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return networkConnected;
    }

}
