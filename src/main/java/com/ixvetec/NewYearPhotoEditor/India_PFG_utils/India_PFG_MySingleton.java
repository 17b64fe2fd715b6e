/*
 * One process-wide pair of item lists; both are final, so every caller gets the same ArrayList
 * objects and sees each change the others make.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_utils;

import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;

import java.util.ArrayList;

/** Lists shared between screens; callers change them in place. */
public class India_PFG_MySingleton {
    /**
     * Created when the class loads, so getInstance needs no null check.
     */
    public static final India_PFG_MySingleton instance = new India_PFG_MySingleton();
    public final ArrayList<India_PFG_ItemQuotes> quotes = new ArrayList<>();
    public final ArrayList<India_PFG_ItemQuotes> quotesTemp = new ArrayList<>();

    public static India_PFG_MySingleton getInstance() {
        return instance;
    }

    public ArrayList<India_PFG_ItemQuotes> getQuotes() {
        return quotes;
    }

    public ArrayList<India_PFG_ItemQuotes> getQuotesTemp() {
        return quotesTemp;
    }
}
