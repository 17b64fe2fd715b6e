/*
 * Reads settings from the private "SharedPref" preferences file, the same file
 * India_PFG_DeviceInfoUtils keeps the device id in.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_utils;

import android.content.Context;
import android.content.SharedPreferences;

public class India_PFG_SharedPref {

    private final SharedPreferences sharedPreferences;

    public India_PFG_SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    /** "on", "off" or "system"; never null. */
    public String getDarkMode() {
        return sharedPreferences.getString("darkMode", "system");
    }
}
