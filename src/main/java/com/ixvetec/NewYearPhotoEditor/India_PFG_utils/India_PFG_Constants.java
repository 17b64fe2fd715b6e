/*
 * Static fields shared between screens. itemUser is built when the class first loads, so
 * India_PFG_MyAppControl.getContext() must already return a context then; the other fields stay
 * null or 0 until screens set them.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_utils;

import android.net.Uri;

import com.ixvetec.NewYearPhotoEditor.India_PFG_MyAppControl;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemUser;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DeviceInfoUtils;

public class India_PFG_Constants {
    /** The user sent with list and like requests: the install's own id. */
    public static India_PFG_ItemUser itemUser = new India_PFG_ItemUser(India_PFG_DeviceInfoUtils.getIMEI(India_PFG_MyAppControl.getContext()));
    public static Uri uri_saveframe;
    public static String frame_id;
    public static int QuotesSwipeAD, QuotesSwipeCount;
    public static String o_frameactivity, o_upCommingFestiActivity, o_mainCategoryActivity, o_appFrameActivity;
}
