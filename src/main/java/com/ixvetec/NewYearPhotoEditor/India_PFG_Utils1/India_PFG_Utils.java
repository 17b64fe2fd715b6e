/*
 * Holds state shared across screens in static fields and gathers image file paths from a folder
 * into the shared IMAGEALLARY list.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

public class India_PFG_Utils {


    public static Bitmap bitmap=null;
    public static String frame_catid,frame_cattype;
    public static int i = 1;
    public static int down_int;
    public static int frm_int;
    public static int pass_int;
    public static int pass_int2;
    public static int pass_int3;



    public static ArrayList<String> IMAGEALLARY = new ArrayList<String>();

    public static String IMAGE_PATH = "";




    public static Bitmap RESULT_BITMAP = null;
    public static Bitmap IMAGE_FOR_SHARE = null;







    /**
     * Results are appended to IMAGEALLARY rather than returned. The list is never cleared here, so
     * each call adds entries again, and a second scan of one folder duplicates its paths.
     */
    public static ArrayList<String> listAllImages(File sdImageMainDirectory) {

        File[] listAllFiles = sdImageMainDirectory.listFiles();

        if (listAllFiles != null) {
            // Runs from the last entry to the first, so paths are added in the reverse of
            // listFiles order, which the platform does not sort.
            for (int i = listAllFiles.length - 1; i >= 0; i--) {

                String path = listAllFiles[i].toString();
                File file = new File(path);
                // Only image files larger than 1 KB are collected
                if (file.length() > 1024 && (file.toString()
                        .contains(".jpg")
                        || file.toString().contains(".png")
                        || file.toString().contains(".jpeg")
                        || file.toString().contains(".gif"))) {

                    IMAGEALLARY.add(path);
                }
            }

        } else {
            System.out.println("Empty Folder");
        }
        // The return value is always null; read IMAGEALLARY instead.
        return null;
    }


}
