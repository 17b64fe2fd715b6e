/*
 * Holds one user id, set at construction and read through getId.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_item;

public class India_PFG_ItemUser {
    public String id;

    public India_PFG_ItemUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
