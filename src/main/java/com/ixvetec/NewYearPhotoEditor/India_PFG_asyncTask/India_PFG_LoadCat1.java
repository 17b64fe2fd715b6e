/*
 * Runs the parent's category load, and read also copies the festival name and banner image into
 * static fields for other screens.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

/** Category lists plus the coming festival's name and banner image. */
public class India_PFG_LoadCat1 extends India_PFG_LoadCat {
    public static String festival_name = "", festival_img = "";

    public India_PFG_LoadCat1(India_PFG_CategoryListener listener, RequestBody requestBody) {
        super(listener, requestBody);
    }

    @Override
    public void read(JSONObject o) throws JSONException {
        super.read(o);
        // getString throws on a missing key, so the load then reports success "0" with empty
        // lists.
        festival_name = o.getString("festival_name");
        festival_img = o.getString("festival_img");
    }
}
