// Stand-in for the OneSignal push SDK: both calls do nothing, so no notifications arrive.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
