/*
 * The request body is posted, and each entry of the reply's "items" array becomes one
 * India_PFG_ItemQuotes. onPostExecute hands the list, the reply's total and its status strings to
 * the QuotesListener on the main thread, after onStart ran in onPreExecute.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask;

import android.os.AsyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.RequestBody;

/** Loads one page of frames, stickers or quotes; view and download counts use it too. */
public class India_PFG_LoadQuotes extends AsyncTask<String, String, String> {
    public India_PFG_QuotesListener listener;
    public RequestBody requestBody;
    public String success = "0", verifyStatus = "", message = "";
    public ArrayList<India_PFG_ItemQuotes> arrayList = new ArrayList<>();
    /**
     * Reply's "total"; optInt gives 0 when it is missing, and it also stays 0 when the items fail
     * to parse.
     */
    public int total = 0;

    public India_PFG_LoadQuotes(India_PFG_QuotesListener listener, RequestBody requestBody) {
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
            JSONArray items = o.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                arrayList.add(new India_PFG_ItemQuotes(items.getJSONObject(i)));
            }
            total = o.optInt("total");
            verifyStatus = o.optString("verify");
            message = o.optString("message");
            success = o.optString("success", "0");
        } catch (Exception e) {
            e.printStackTrace();
            // Items parsed before a failure are dropped, so a failed load reaches the listener as
            // success "0" with an empty list.
            arrayList.clear();
        }
        return success;
    }

    @Override
    public void onPostExecute(String s) {
        listener.onEnd(success, verifyStatus, message, arrayList, total);
    }
}
