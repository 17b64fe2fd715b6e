package com.ixvetec.NewYearPhotoEditor.India_PFG_photo;

import android.content.Context;
import android.view.View;

/** A movable photo piece; its selected state shows the handles. */
public class India_PFG_PhotoShort123 extends View {
    public India_PFG_PhotoShort123(Context context) {
        super(context);
    }

    /**
     * Clearing the selected state hides the handles.
     */
    public void disableAll() {
        setSelected(false);
    }
}
