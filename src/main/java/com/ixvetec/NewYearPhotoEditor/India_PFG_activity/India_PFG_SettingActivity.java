/*
 * A settings screen that wires four buttons to outside actions: opening a privacy-policy address
 * held by the preference manager, sharing a Play Store link to this app, rating the app in the
 * store, and opening the publisher's page of other apps. Every handler except sharing first checks
 * isOnline and shows a short "No Internet Connection.." toast when that check fails. Links are
 * built at tap time from the running package name or from preference-manager values, so the
 * activity keeps no state of its own. Back simply finishes the screen.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.R;

public class India_PFG_SettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jan_26_activity_setting);
        // Opens the privacy address only when online and getPrivacy returns non-null; a null value
        // makes the tap do nothing, with no toast.
        findViewById(R.id.app_privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (India_PFG_ADManageMethods.isOnline(India_PFG_SettingActivity.this)) {
                        String privacy = India_PFG_PREFPreference_Manager.getPrivacy();
                        if (privacy != null) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(privacy));
                                startActivity(intent);
                            } catch (Exception exception) {
                                // A failure to start the viewer, for example a malformed address
                                // with no matching app, is printed here and does not reach the
                                // outer catch.
                                exception.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(India_PFG_SettingActivity.this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Catches anything else thrown while checking connectivity or reading the
                    // preference, so a tap never crashes the screen.
                    Log.e("#eeee", ex.getMessage());
                }
            }
        });
        // Sharing has no connectivity check, since it only hands text to whichever app the user
        // picks from the send chooser.
        findViewById(R.id.app_shareapp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", India_PFG_SettingActivity.this.getString(R.string.app_name));
                StringBuilder sb = new StringBuilder();
                sb.append(India_PFG_SettingActivity.this.getString(R.string.app_name));
                sb.append(" Created by : https://play.google.com/store/apps/details?id=");
                sb.append(India_PFG_SettingActivity.this.getApplicationContext().getPackageName());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        findViewById(R.id.app_rate).setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                if (India_PFG_ADManageMethods.isOnline(India_PFG_SettingActivity.this)) {
                    String packageName = India_PFG_SettingActivity.this.getPackageName();
                    StringBuilder sb = new StringBuilder();
                    sb.append("market://details?id=");
                    sb.append(packageName);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                    // These flags open the store page as a separate entry in recent tasks, and a
                    // new one on each tap rather than reusing an existing one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        // A device with no browser as well ends in the catch below, and the tap does
                        // nothing.
                        String packageName2 = India_PFG_SettingActivity.this.getPackageName();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("http://play.google.com/store/apps/details?id=");
                        sb2.append(packageName2);
                        try {
                            India_PFG_SettingActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(India_PFG_SettingActivity.this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.moreapp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (India_PFG_ADManageMethods.isOnline(India_PFG_SettingActivity.this)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("https://play.google.com/store/apps/developer?id=");
                        // trim drops surrounding whitespace from the stored publisher id; if
                        // getPublication returned null, the call would throw and the outer catch
                        // would log it.
                        sb.append(India_PFG_PREFPreference_Manager.getPublication().trim());
                        String sb2 = sb.toString();
                        if (sb2 != null) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb2));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException unused) {
                                // Raised when no app can handle the developer-page address, so the
                                // user is told instead of nothing happening.
                                Toast.makeText(India_PFG_SettingActivity.this.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(India_PFG_SettingActivity.this.getApplicationContext(), "Try later..", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(India_PFG_SettingActivity.this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    Log.e("#eeee", ex.getMessage());
                }
            }
        });
    }

    /**
     * Finishes the activity directly instead of calling the superclass; any Exception or
     * OutOfMemoryError thrown by finish is dropped silently.
     */
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception | OutOfMemoryError ex) {
        }
    }
}
