package com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces;

public interface India_PFG_SuccessListener {
    /**
     * Called on the main thread before the request starts.
     */
    void onStart();

    /** isLiked "1" means the item is now liked. */
    void onEnd(String success, String isLiked, String message);
}
