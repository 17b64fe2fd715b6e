/*
 * onPreExecute signals the start, and doInBackground posts the request and reads "liked",
 * "message" and "success" from the reply. onPostExecute passes the three strings to the
 * SuccessListener on the main thread.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask;

import android.os.AsyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_SuccessListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;

import org.json.JSONObject;

import okhttp3.RequestBody;

/** Likes or unlikes an item; the reply says whether it is now liked. */
public class India_PFG_LoadLike extends AsyncTask<String, String, String> {
    public India_PFG_SuccessListener listener;
    public RequestBody requestBody;
    public String success = "0", isLiked = "", message = "";

    public India_PFG_LoadLike(India_PFG_SuccessListener listener, RequestBody requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            JSONObject o = India_PFG_Methods.postAPI(requestBody);
            // Read first and with getString, so a reply without "liked" throws before message and
            // success are read; the listener then gets success "0" and an empty isLiked.
            isLiked = o.getString("liked");
            message = o.optString("message");
            success = o.optString("success", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public void onPostExecute(String s) {
        listener.onEnd(success, isLiked, message);
    }
}
