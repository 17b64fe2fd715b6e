package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_MySingleton;
import com.ixvetec.NewYearPhotoEditor.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {

    public Bitmap bitmap;
    public File file;
    public ArrayList<String> fontList;
    public String filepath123;
    public int pos;


    public String root;
    public File myDir;
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList = new ArrayList<>();
    public FrameLayout JPE_Zone_savelayout;
    public TextView JPE_Zone_Quotes;
    public India_PFG_Methods JPE_Zone_methods;
    public TextView tvEnterText;




    /**
     * This builds paths of the form "folder/name" for assets under s. If listing throws
     * IOException, fontList stays empty.
     */
    public final void listFonts(String s) {
        fontList = new ArrayList<>();

        fontList.clear();
        String[] list = null;
        try {
            list = getResources().getAssets().list(s);
            if (list != null) {

                for (int i = 0; i < list.length-1; ++i) {
                    fontList.add(s + "/" + list[i]);

                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }

    }

    public final Bitmap getMainFrameBitmap1() {
        tvEnterText.setDrawingCacheEnabled(true);
        Log.println(7, "tvEnterText__",  tvEnterText+ "--");
        // The cache is copied so the pixels outlive it, since the cache is dropped two lines
        // below.
        Bitmap hotspots = Bitmap.createBitmap(tvEnterText.getDrawingCache());
        hotspots.setConfig(Bitmap.Config.ARGB_8888);
        tvEnterText.setDrawingCacheEnabled(false);

        int left, right, top, bottom;
        left = right = top = bottom = 0;

        int height = hotspots.getHeight();
        int width = hotspots.getWidth();

        left = right = top = bottom = 0;
        bottom = height;
        right = width;
        // Seeding top/left at the full size and right/bottom at the full size lets each opaque
        // pixel only shrink these margins. With width 100 and opaque columns 10 to 59, left
        // becomes 10, right becomes 41 and the crop is 49 wide. A fully transparent view leaves
        // left=width and right=width, so the crop width is negative and createBitmap throws.
        top = height;
        left = width;

        // Find the margins around the non-transparent pixels so the result is cropped to the text
        int x, y;
        for (x = 0; x < width; x++) {
            for (y = 0; y < height; y++) {
                if (hotspots.getPixel(x, y) != Color.TRANSPARENT) {
                    if (left < (x + 0))
                        left = left;
                    else
                        left = x + 0;
                    if ((width - x) < right)
                        right = (width - x);

                    if (top < (y + 0))
                        top = top;
                    else
                        top = y + 0;
                    if ((height - y) < bottom)
                        bottom = (height - y);
                }
            }
        }
        new StringBuilder().append("left:").append(left).append(" right:").append(right).append(" top:").append(top)
                .append(" bottom:").append(bottom);

        return Bitmap.createBitmap(hotspots, left, top, width - left - right,
                height - top - bottom);
    }


    public final Bitmap getMainFrameBitmap_Quotes() {

        JPE_Zone_Quotes.setDrawingCacheEnabled(true);
        Log.println(7, "tvEnterText__",  JPE_Zone_Quotes+ "--");
        Bitmap hotspots = Bitmap.createBitmap(JPE_Zone_Quotes.getDrawingCache());
        hotspots.setConfig(Bitmap.Config.ARGB_8888);
        JPE_Zone_Quotes.setDrawingCacheEnabled(false);

        int left, right, top, bottom;
        left = right = top = bottom = 0;

        int height = hotspots.getHeight();
        int width = hotspots.getWidth();

        left = right = top = bottom = 0;
        bottom = height;
        right = width;
        // Same margin seeding as in getMainFrameBitmap1. A fully transparent quote view also gives
        // a negative crop size.
        top = height;
        left = width;

        // Find the margins around the non-transparent pixels so the result is cropped to the quote
        int x, y;
        for (x = 0; x < width; x++) {
            for (y = 0; y < height; y++) {
                if (hotspots.getPixel(x, y) != Color.TRANSPARENT) {
                    if (left < (x + 0))
                        left = left;
                    else
                        left = x + 0;
                    if ((width - x) < right)
                        right = (width - x);

                    if (top < (y + 0))
                        top = top;
                    else
                        top = y + 0;
                    if ((height - y) < bottom)
                        bottom = (height - y);
                }
            }
        }
        new StringBuilder().append("left:").append(left).append(" right:").append(right).append(" top:").append(top)
                .append(" bottom:").append(bottom);

        return Bitmap.createBitmap(hotspots, left, top, width - left - right,
                height - top - bottom);
    }



    public final int getFullArrayPos(India_PFG_ItemQuotes obj){
        for(int i=0;i<India_PFG_MySingleton.getInstance().getQuotes().size();i++){
            if(India_PFG_MySingleton.getInstance().getQuotes().get(i)!=null) {
                if (India_PFG_MySingleton.getInstance().getQuotes().get(i).getId().equals(obj.getId())) {
                    return i;
                }
            }
        }
        // A missing id returns 0, so a miss reads the same as a match on the first quote. Null
        // entries are skipped rather than compared.
        return 0;
    }

    public final void loadDownload(String id){
        // When offline, no request is sent and the listener is never called.
        if (JPE_Zone_methods.isConnectingToInternet()) {

            India_PFG_LoadQuotes asyncRattingUs = new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayListQuotes, int off) {



                }
            }, JPE_Zone_methods.getAPIRequest("get_quotes_download", 0, id, "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", null));
            asyncRattingUs.execute();
        }
    }

    @Override
    public void onBackPressed() {
        // Exceptions and OutOfMemoryError are both swallowed, so pressing back never crashes the
        // screen.
        try {
            super.onBackPressed();
            finish();
        } catch (Exception e) {
        }catch (OutOfMemoryError oe){}
    }




    /**
     * Saves the composed layout into the public Pictures folder, then opens the share screen with
     * the saved path.
     */
    public class AsyncTaskRunner extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;

        private AsyncTaskRunner() {}

        @Override
        public File doInBackground(File... params) {
            try {
                // pos must be a valid index into JPE_Zone_arrayList. Only OutOfMemoryError is
                // caught here, so a bad index ends the task.
                loadDownload(JPE_Zone_arrayList.get(pos).getId());

                Log.e("#Asy_2", String.valueOf(params));
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
                // The drawing cache was built on the UI thread in onPreExecute before this runs.
                bitmap = JPE_Zone_savelayout.getDrawingCache();



                root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString();
                myDir = new File(root + "/" + getString(R.string.app_name));
                Log.println(7, "myDir", myDir+ "--");
                myDir.mkdirs();
                Log.e("#Asy_3", String.valueOf(myDir));

                // The millisecond timestamp gives each save its own name, so the delete below only
                // matters if two saves land in the same millisecond.
                file = new File(myDir, getString(R.string.app_name) + System.currentTimeMillis() + ".jpg");
                filepath123=file.getPath();
                if (file.exists())
                    file.delete();
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    Log.e("#Asy_4", String.valueOf(filepath123));
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument 10 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                    out.close();
                    // A decoded copy is kept in a static field for the share screen to use.
                    India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));

                    JPE_Zone_savelayout.setDrawingCacheEnabled(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("#Asy_5", "String.valueOf(filepath123)");

                // The broadcast lets the gallery list the new file. onPostExecute also scans it
                // with MediaScannerConnection.
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanFileIntent.setData(Uri.fromFile(new File(filepath123)));
                sendBroadcast(scanFileIntent);
            }catch (OutOfMemoryError oe){
                Toast.makeText(getApplicationContext(),"Out Of Memory",Toast.LENGTH_SHORT).show();
          }
            // The file is returned even when writing failed. If OutOfMemoryError hits before the
            // file is created, the value may be null or an earlier file, and onPostExecute calls
            // toString on it.
            return file;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(India_PFG_PhotoFrame_Activity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The cache is built here on the UI thread so doInBackground can read it.
            JPE_Zone_savelayout.buildDrawingCache();
        }


        @Override
        public void onPostExecute(File b) {


            progressDialog.dismiss();
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            Log.e("#Asy_1", String.valueOf( b));


            MediaScannerConnection.scanFile(India_PFG_PhotoFrame_Activity.this,
                    new String[]{b.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Save", Toast.LENGTH_SHORT).show();

                    Intent i = new Intent(getApplicationContext(), India_PFG_ShareActivity.class);
                    // This extra key must match the one the share screen reads.
                    i.putExtra("parth", filepath123);
                    startActivity(i);

        }

    }

}
