package com.ixvetec.NewYearPhotoEditor.India_PFG_view;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class India_PFG_DeviceInfoUtils {
    /** The IMEI is not readable, so this is an id made once per install and kept in the preferences. */
    public static String getIMEI(Context context) {
        SharedPreferences pref = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        // apply() writes in the background and the id is returned at once. Clearing the app's data
        // yields a new id.
        String id = pref.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            pref.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
