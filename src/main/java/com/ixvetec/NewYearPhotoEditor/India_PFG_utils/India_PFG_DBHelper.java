package com.ixvetec.NewYearPhotoEditor.India_PFG_utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database. No table is read or written yet, so the schema is empty. */
public class India_PFG_DBHelper extends SQLiteOpenHelper {

    public India_PFG_DBHelper(Context context) {
        // The file is created when first opened. Raising version 1 runs onUpgrade, which is empty.
        super(context, "India_PFG.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
