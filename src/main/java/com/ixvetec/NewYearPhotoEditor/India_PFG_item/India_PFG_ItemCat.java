/*
 * One category parsed from JSON; optString leaves missing keys as empty strings, "image" fills
 * imageBig, and Serializable lets lists of these travel in Intent extras.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_item;

import org.json.JSONObject;

import java.io.Serializable;

public class India_PFG_ItemCat implements Serializable {
    public String id, name, imageBig;

    public India_PFG_ItemCat(JSONObject o) {
        id = o.optString("id");
        name = o.optString("name");
        imageBig = o.optString("image");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageBig() {
        return imageBig;
    }
}
