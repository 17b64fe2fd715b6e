// Stand-in for the Google Mobile Ads SDK: every load fails, so the app's own no-ad paths run.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
