/*
 * Parses one JSON object without throwing on missing keys and exposes the values through getters,
 * with setters only for likes, views and liked. Serializable lets lists of these travel in Intent
 * extras, as the quote pager receives them.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_item;

import org.json.JSONObject;

import java.io.Serializable;

/** A frame, festival frame, sticker or text quote from the server's list replies. */
public class India_PFG_ItemQuotes implements Serializable {
    public String id, imageBig, imageBig1, imageSmall, quote, font, fontColor, likes, views, downloads;
    public boolean liked, isApproved;

    public India_PFG_ItemQuotes(JSONObject o) {
        id = o.optString("id");
        // Server keys use underscores, so "image_big1" fills imageBig1 and "font_color" fills
        // fontColor.
        imageBig = o.optString("image_big");
        imageBig1 = o.optString("image_big1");
        imageSmall = o.optString("image_small");
        quote = o.optString("quote");
        font = o.optString("font");
        fontColor = o.optString("font_color");
        // Counts stay strings, and a missing one becomes "0" instead of the empty string the other
        // text fields get.
        likes = o.optString("likes", "0");
        views = o.optString("views", "0");
        downloads = o.optString("downloads", "0");
        // optBoolean gives false for a missing key and also accepts the strings "true" and
        // "false".
        liked = o.optBoolean("liked");
        isApproved = o.optBoolean("approved");
    }

    public String getId() {
        return id;
    }

    public String getImageBig() {
        return imageBig;
    }

    public String getImageBig1() {
        return imageBig1;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getQuote() {
        return quote;
    }

    public String getFont() {
        return font;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDownloads() {
        return downloads;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean getIsApproved() {
        return isApproved;
    }
}
