/*
 * onPreExecute calls listener.onStart on the main thread, and doInBackground posts the request
 * body and fills both lists through read. onPostExecute then hands the status strings and lists to
 * listener.onEnd on the main thread. Subclasses override read to take extra fields from the same
 * reply.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask;

import android.os.AsyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.RequestBody;

/** Loads the image and text category lists. */
public class India_PFG_LoadCat extends AsyncTask<String, String, String> {
    public India_PFG_CategoryListener listener;
    public RequestBody requestBody;
    /**
     * These defaults are what the listener gets after a failure: success "0" and empty verify and
     * message strings.
     */
    public String success = "0", verifyStatus = "", message = "";
    public ArrayList<India_PFG_ItemCat> arrayListImageCat = new ArrayList<>(), arrayListTextCat = new ArrayList<>();

    public India_PFG_LoadCat(India_PFG_CategoryListener listener, RequestBody requestBody) {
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
            // read runs before the status fields are set, so a reply lacking "cats" or "text_cats"
            // throws while success is still "0".
            read(o);
            verifyStatus = o.optString("verify");
            message = o.optString("message");
            success = o.optString("success", "0");
        } catch (Exception e) {
            e.printStackTrace();
            // Drops the entries added before a later entry or a subclass field failed, so the
            // listener gets empty lists rather than part of a reply.
            arrayListImageCat.clear();
            arrayListTextCat.clear();
        }
        return success;
    }

    public void read(JSONObject o) throws JSONException {
        JSONArray cats = o.getJSONArray("cats"), textCats = o.getJSONArray("text_cats");
        for (int i = 0; i < cats.length(); i++) {
            arrayListImageCat.add(new India_PFG_ItemCat(cats.getJSONObject(i)));
        }
        for (int i = 0; i < textCats.length(); i++) {
            arrayListTextCat.add(new India_PFG_ItemCat(textCats.getJSONObject(i)));
        }
    }

    @Override
    public void onPostExecute(String s) {
        listener.onEnd(success, verifyStatus, message, arrayListImageCat, arrayListTextCat);
    }
}
