package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import android.os.Handler;
import android.os.Looper;

import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;
import com.ixvetec.NewYearPhotoEditor.R;

import retrofit2.Retrofit;

public class India_PFG_AdModule_Client {

    /**
     * Built once from the resource on the first call and reused after that; getClient(String)
     * builds a new client on every call.
     */
    private static Retrofit retrofit;

    /** Client for the settings server named by R.string.server_url. */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = getClient(India_PFG_MyAppControl.getContext().getString(R.string.server_url));
        }
        return retrofit;
    }

    /** A client for the given base address, which must end in "/". Callbacks run on the main thread. */
    public static Retrofit getClient(String baseUrl) {
        // Posting through a main-looper Handler runs Retrofit callbacks on the main thread, so
        // they may touch views.
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(handler::post).build();
    }
}
