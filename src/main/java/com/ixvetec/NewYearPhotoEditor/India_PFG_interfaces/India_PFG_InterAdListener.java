/*
 * Click callback with an empty default body, so implementing it is optional.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces;

public interface India_PFG_InterAdListener {
    default void onClick(int position, String type) {
    }
}
