/*
 * Static int counters shared across the app, each starting at zero; this class never changes them.
 */
package com.ixvetec.NewYearPhotoEditor;

public class India_PFG_Recycle_Constant {


    public static int Framerecyclerint=0;
    public static int Creation_recycle = 0;

    public static int MainCategoryActivityCount=0;
    public static int UpCommingFestiActivityCount=0;
    public static int AppFrameActivityCount=0;



}
