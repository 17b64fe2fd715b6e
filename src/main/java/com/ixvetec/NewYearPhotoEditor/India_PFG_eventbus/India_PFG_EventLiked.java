/*
 * Event describing one like change: the new liked state, the item's position in the list that
 * raised it, its new like count, its id and its type, all given to the constructor and read
 * through getters.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_eventbus;

public class India_PFG_EventLiked {
    public boolean isLiked;
    public int position;
    public String likeCount, id, type;

    public India_PFG_EventLiked(boolean isLiked, int position, String likeCount, String id, String type) {
        this.isLiked = isLiked;
        this.position = position;
        this.likeCount = likeCount;
        this.id = id;
        this.type = type;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public int getPosition() {
        return position;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
