/*
 * LoadCat calls onStart before sending its request and onEnd with the status strings and both
 * category lists.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces;

import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;

import java.util.ArrayList;

public interface India_PFG_CategoryListener {
    void onStart();

    void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemCat> arrayListImageCat, ArrayList<India_PFG_ItemCat> arrayListTextCat);
}
