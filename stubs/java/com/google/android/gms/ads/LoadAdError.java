// Stand-in for the Google Mobile Ads SDK: every load fails, so the app's own no-ad paths run.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
