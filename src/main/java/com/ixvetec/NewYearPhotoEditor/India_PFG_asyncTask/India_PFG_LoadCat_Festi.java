/*
 * Runs the parent's category load, and read also stores "festival_cid" in the static cid_cat.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask;

import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

/** Category lists plus the id of the coming festival's frame category. */
public class India_PFG_LoadCat_Festi extends India_PFG_LoadCat {
    public static String cid_cat;

    public India_PFG_LoadCat_Festi(India_PFG_CategoryListener listener, RequestBody requestBody) {
        super(listener, requestBody);
    }

    @Override
    public void read(JSONObject o) throws JSONException {
        super.read(o);
        // A missing key throws, so the load reports failure with empty lists and cid_cat keeps its
        // earlier value.
        cid_cat = o.getString("festival_cid");
    }
}
