/*
 * Context-bound screen helpers plus the static request path the loader tasks share. getAPIRequest
 * maps its positional arguments onto the form names in FIELDS. postAPI sends that form to the
 * server's api.php and parses the reply as one JSON object, blocking until it arrives. The dialog,
 * toast, status bar and number helpers act on the context given at construction.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADManageMethods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_InterAdListener;
import com.ixvetec.NewYearPhotoEditor.R;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class India_PFG_Methods {
    /** Form field names of the API request, in argument order; the server reads the same names. */
    public static final String[] FIELDS = {"method", "page", "id", "a4", "status", "cat_id", "a7", "a8", "a9",
            "a10", "a11", "a12", "a13", "a14", "a15", "user_id", "a17"};
    /**
     * One shared OkHttpClient, so every postAPI call reuses the same connection pool and
     * dispatcher.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public Context context;
    public India_PFG_InterAdListener interAdListener;

    public India_PFG_Methods(Context context) {
        this.context = context;
    }

    public India_PFG_Methods(Context context, India_PFG_InterAdListener interAdListener) {
        this.context = context;
        this.interAdListener = interAdListener;
    }

    public void forceRTLIfSupported(Window window) {
        // Only a right-to-left default locale changes the window; otherwise its direction is left
        // as it is.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public void setStatusColor(Window window) {
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public boolean isConnectingToInternet() {
        return India_PFG_ADManageMethods.isNetworkConnected();
    }

    /** The file argument is not sent: no caller uploads one. */
    public RequestBody getAPIRequest(String method, int page, String id, String a4, String status, String catId,
                                     String a7, String a8, String a9, String a10, String a11, String a12, String a13,
                                     String a14, String a15, String userId, String a17, File file) {
        // values[i] is sent under FIELDS[i], so both arrays hold 17 entries in the same order;
        // page becomes text here.
        String[] values = {method, String.valueOf(page), id, a4, status, catId, a7, a8, a9, a10, a11, a12, a13, a14, a15, userId, a17};
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < values.length; i++) {
            // String.valueOf turns a null argument into the text "null", so every field is sent
            // even when a caller passes null.
            builder.add(FIELDS[i], String.valueOf(values[i]));
        }
        return builder.build();
    }

    /** POSTs an API request built by getAPIRequest and returns the reply; runs off the main thread. */
    public static JSONObject postAPI(RequestBody body) throws Exception {
        Request request = new Request.Builder()
                .url(India_PFG_MyAppControl.getContext().getString(R.string.server_url) + "api.php").post(body).build();
        // try-with-resources closes the response once its body is read; a body that is not a JSON
        // object throws JSONException, which the loader tasks catch.
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    public void getVerifyDialog(String title, String message) {
        // AlertDialog needs an Activity window, so any other context shows nothing.
        if (context instanceof Activity) {
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void getInvalidUserDialog(String message) {
        getVerifyDialog(null, message);
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** 999, 1.2K, 3.4M */
    public String format(double number) {
        // Below 1000 the fraction is cut off: 999.9 shows as 999.
        if (number < 1000) {
            return String.valueOf((long) number);
        }
        if (number < 1000000) {
            // Locale.US keeps the dot as decimal mark; 1234 gives 1.2K, and 999999 rounds to
            // 1000.0K since only values from 1000000 switch to M.
            return String.format(Locale.US, "%.1fK", number / 1000);
        }
        return String.format(Locale.US, "%.1fM", number / 1000000);
    }

    public String getImageThumbSize(String url, String type) {
        return url;
    }
}
