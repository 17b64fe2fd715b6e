/*
 * Pairs two int values for an overlay: show_overlay, which the overlay list displays as an image
 * resource, and set_overlay, both read through getters.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

public class India_PFG_OverlayModel {

    public int JPE_Zone_show_overlay;
    public int JPE_Zone_set_overlay;

    public India_PFG_OverlayModel(int show_overlay, int set_overlay) {
        this.JPE_Zone_show_overlay = show_overlay;
        this.JPE_Zone_set_overlay = set_overlay;
    }

    public int getShow_overlay() {
        return JPE_Zone_show_overlay;
    }

    public int getSet_overlay() {
        return JPE_Zone_set_overlay;
    }

}
