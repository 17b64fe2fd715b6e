/*
 * Asks for storage read and write access, then moves on to the main screen behind an interstitial
 * ad. The request goes out once on creation, unless the device runs Lollipop or older or both are
 * already granted. It goes out again on each tap of the next button while either permission is
 * missing. Opening India_PFG_MainActivity waits for the ad module's onAdDismissed callback, so the
 * main screen opens only when the ad step ends.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.R;

public class India_PFG_PermissionAct extends AppCompatActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jan_26_activity_permission);
        checkAccess();
        findViewById(R.id.nextbtnns).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (!checkPermission()) {
                        requestPermission();
                        // For the brands named in this test, the app's own details page in system
                        // settings is also opened right after the request, so access can be
                        // granted there by hand.
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO"))
                                || Build.BRAND.equals("samsung") || Build.BRAND.equals("vivo")) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                }
                // This runs on every tap, whether access was granted or not. The onAdDismissed
                // callback opens the main screen and finishes this one, so back does not return
                // here.
                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(
                        India_PFG_PermissionAct.this,
                        new India_PFG_ADModuleManager.AdListener() {
                            public void onAdDismissed() {
                                Intent intent = new Intent(
                                        India_PFG_PermissionAct.this,
                                        India_PFG_MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

            }
        });
    }

    /**
     * Nothing happens on API 21 and below or when both permissions are already granted. Otherwise
     * it sends the same two-permission request the button sends.
     */
    public final void checkAccess() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || checkPermission()) {
        } else {
            requestPermission();
        }
    }

    /**
     * Uses request code 1, with write first and read second; the grant results come back in that
     * order.
     */
    public final void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, 1);
    }

    /**
     * Returns true only when both write and read access are granted.
     */
    public final boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Back only finishes this screen, and any Exception or OutOfMemoryError from finish is
     * swallowed.
     */
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    
}
