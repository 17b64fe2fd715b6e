package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_OverlayModel;
import com.ixvetec.NewYearPhotoEditor.India_PFG_photo.India_PFG_PhotoShort123;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DrawView;
import com.ixvetec.NewYearPhotoEditor.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {

    public HorizontalScrollView filterrr;
    public FrameLayout JPE_Zone_savelayout;
    public ImageView JPE_Zone_ovarlay_btn;
    public RecyclerView JPE_Zone_recyclerviewmagic, JPE_Zone_recycler_frame, JPE_Zone_ovarlay_recycle;
    public ArrayList<India_PFG_OverlayModel> JPE_Zone_overlayModel = new ArrayList<>();
    public ImageView btext, bsave, bsticker, bquote;
    public TextView tx1, tx2, tx3, tx4, tx5;
    public StickerView stickerview1;
    public RelativeLayout JPE_Zone_rl_britness;
    public Gallery Galery_list;
    public Bitmap bitmap;
    public India_PFG_DrawView d_image;

    public File myDir;
    public String root;
    public File file;
    public String filepath123;
    public Uri uri_camera;
    public static Bitmap bitmapGallary;

    public final void saveimg() {
        JPE_Zone_rl_britness.setVisibility(View.GONE);
        Galery_list.setVisibility(View.GONE);
        try {
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            bitmap = JPE_Zone_savelayout.getDrawingCache();
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            myDir = new File(root + "/" + getString(R.string.app_name));
            Log.println(Log.ASSERT, "myDir", myDir + "--");
            myDir.mkdirs();
            // The timestamp makes each save name unique, so the delete below only matters if two
            // saves land in the same millisecond.
            String fname = "" + getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
            file = new File(myDir, fname);
            filepath123 = file.getPath();
            if (file.exists())
                file.delete();

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 10 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                out.close();

                // The share screen reads the image back from the static field, so it is decoded
                // from the written file before that screen starts.
                India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));

                Intent i = new Intent(getApplicationContext(), India_PFG_ShareActivity.class);
                i.putExtra("parth", filepath123);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when the write above failed, because the inner catch only logs the error.
            // The scan then points at whatever path filepath123 holds.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filepath123));
            intent.setData(uri);
            sendBroadcast(intent);

        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(),"Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every call appends another 30 entries, so calling it twice duplicates the list. The order of
     * the list is the order in which overlays appear, and each model gets the same drawable twice.
     */
    public void setOverlay() {

        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg__trans, R.drawable.jan_26_autobg__trans));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_1, R.drawable.jan_26_autobg_overlay_1));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_2, R.drawable.jan_26_autobg_overlay_2));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_3, R.drawable.jan_26_autobg_overlay_3));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_4, R.drawable.jan_26_autobg_overlay_4));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_5, R.drawable.jan_26_autobg_overlay_5));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_6, R.drawable.jan_26_autobg_overlay_6));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_7, R.drawable.jan_26_autobg_overlay_7));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_8, R.drawable.jan_26_autobg_overlay_8));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_9, R.drawable.jan_26_autobg_overlay_9));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_10, R.drawable.jan_26_autobg_overlay_10));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_11, R.drawable.jan_26_autobg_overlay_11));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_12, R.drawable.jan_26_autobg_overlay_12));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_13, R.drawable.jan_26_autobg_overlay_13));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_14, R.drawable.jan_26_autobg_overlay_14));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_16, R.drawable.jan_26_autobg_overlay_16));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_17, R.drawable.jan_26_autobg_overlay_17));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_18, R.drawable.jan_26_autobg_overlay_18));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_19, R.drawable.jan_26_autobg_overlay_19));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_20, R.drawable.jan_26_autobg_overlay_20));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_21, R.drawable.jan_26_autobg_overlay_21));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_22, R.drawable.jan_26_autobg_overlay_22));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_23, R.drawable.jan_26_autobg_overlay_23));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_24, R.drawable.jan_26_autobg_overlay_24));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_25, R.drawable.jan_26_autobg_overlay_25));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_26, R.drawable.jan_26_autobg_overlay_26));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_27, R.drawable.jan_26_autobg_overlay_27));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_28, R.drawable.jan_26_autobg_overlay_28));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_29, R.drawable.jan_26_autobg_overlay_29));
        JPE_Zone_overlayModel.add(new India_PFG_OverlayModel(R.drawable.jan_26_autobg_overlay_30, R.drawable.jan_26_autobg_overlay_30));


    }


    /**
     * Must be assigned before disableall() runs, or the loop throws a NullPointerException.
     */
    public static RelativeLayout realtive;

    // Folders for cropped and camera images
    public static File dest_cam, dest_crop;
    /**
     * JPE_Zone_ovarlay_btn is not looked up here, so it must already be assigned before this is
     * called, or setting its listener fails.
     */
    public final void bindview() {
        bquote = (ImageView) findViewById(R.id.bquote);
        btext = (ImageView) findViewById(R.id.btext);
        bsticker = (ImageView) findViewById(R.id.bsticker);
        bsave = (ImageView) findViewById(R.id.bsave);

        tx1 = (TextView) findViewById(R.id.tx1);
        tx2 = (TextView) findViewById(R.id.tx2);
        tx3 = (TextView) findViewById(R.id.tx3);
        tx4 = (TextView) findViewById(R.id.tx4);
        tx5 = (TextView) findViewById(R.id.tx5);


        JPE_Zone_ovarlay_btn.setOnClickListener(this);

        bquote.setOnClickListener(this);
        btext.setOnClickListener(this);
        bsticker.setOnClickListener(this);

        bsave.setOnClickListener(this);

    }

    /**
     * Resets all five tool icons and labels to the unselected look. Each onClick case calls this
     * first and then highlights its own tool, so only one tool shows as selected. tx1 pairs with
     * quote, tx2 with text, tx3 with sticker, tx4 with overlay and tx5 with save.
     */
    public void managecolor() {
        JPE_Zone_ovarlay_btn.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_effect));

        bquote.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_quote));
        btext.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_flower_txt));
        bsticker.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_flower_stik));

        bsave.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_saveimg));

        tx1.setTextColor(getResources().getColor(R.color.textunsel));
        tx2.setTextColor(getResources().getColor(R.color.textunsel));
        tx3.setTextColor(getResources().getColor(R.color.textunsel));
        tx4.setTextColor(getResources().getColor(R.color.textunsel));

        tx5.setTextColor(getResources().getColor(R.color.textunsel));
    }

    @Override
    public void onClick(View view) {
        // Request codes used by this screen are 111 for quotes, 155 for stickers, 101 for the
        // picked image sent to crop, 102 for the camera, 69 for the crop result and 122 for the
        // flip screen.
        switch (view.getId()) {

            case R.id.ovarlay_btn:
                managecolor();
                JPE_Zone_ovarlay_btn.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_effect_fill));
                tx4.setTextColor(getResources().getColor(R.color.select));
                JPE_Zone_ovarlay_recycle.setVisibility(View.VISIBLE);
                filterrr.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);

                break;
            case R.id.bquote:
                managecolor();
                bquote.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_quote_fill));
                tx1.setTextColor(getResources().getColor(R.color.select));
                Intent i = new Intent(this, India_PFG_QuotesActivity.class);
                i.putExtra("quote", "restart");
                Log.e("#quote", "restart");

                startActivityForResult(i, 111);
                break;
            case R.id.btext:
                managecolor();
                btext.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_txt_fill));
                tx2.setTextColor(getResources().getColor(R.color.select));

                // Deactivates the photo pieces before the text dialog opens.
                disableall();
                showDialog(India_PFG_PhotoFrame_Activity.this);
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                filterrr.setVisibility(View.GONE);
                JPE_Zone_ovarlay_recycle.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);

                break;
            case R.id.bsticker:
                managecolor();
                bsticker.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_stik_fill));
                tx3.setTextColor(getResources().getColor(R.color.select));
                disableall();

                Intent istiker = new Intent(getApplicationContext(), India_PFG_CatStickerActivity.class);
                startActivityForResult(istiker, 155);

                if (d_image != null)
                    d_image.setIs_touch("false");
                filterrr.setVisibility(View.GONE);
                JPE_Zone_ovarlay_recycle.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;

            case R.id.bsave:
                managecolor();
                bsave.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_saveimg));

                tx5.setTextColor(getResources().getColor(R.color.select));
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                // Stickers are locked before the watermark dialog opens, so they cannot be moved
                // while the final image is prepared.
                stickerview1.setLocked(true);
                disableall();
                ADDWaterDialog(India_PFG_PhotoFrame_Activity.this);

                break;
            default:
                break;
        }
    }

    /**
     * Both folders sit under Pictures/<app name> and start with a dot. Calling this again is
     * harmless because each folder is created only when it is missing.
     */
    public final void createFolder() {
        dest_crop = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"+getString(R.string.app_name)+"/.Crop Folder");
        if (!dest_crop.exists()) {
            dest_crop.mkdirs();
        }

        dest_cam = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"+getString(R.string.app_name)+"/.Camera Folder");
        if (!dest_cam.exists()) {
            dest_cam.mkdirs();
        }

    }

    public static Bitmap gallry_bm;
    public static String cropPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before any branch because the 101 branch builds cropPath from the static dest_crop,
        // which is null until this has run once.
        createFolder();

        BitmapFactory.Options bmOptions1 = new BitmapFactory.Options();
        bmOptions1.inPreferredConfig = Bitmap.Config.RGB_565;

        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            Log.println(Log.ASSERT,"1_data",uri+"--");
            // Milliseconds since the epoch give a unique file name, for example 1700000000000.jpg.
            // cropPath points at the same file UCrop writes.
            final String name = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
            cropPath = dest_crop + "/" + name;

                UCrop.Options options = new UCrop.Options();

                // Free-style cropping is off, so the user cannot resize the crop frame freely.
                options.setFreeStyleCropEnabled(false);
                options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

                UCrop.of(uri, Uri.fromFile(new File(dest_crop, name)))
                        .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                        .withOptions(options)
                        .start(this);
        }
        // This is a plain if, not else if, so a result from the 101 branch also falls through this
        // chain; 101 matches none of the codes below. Code 69 is the request code UCrop uses when
        // started with start(this), so the crop result arrives in that branch.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Reads the bitmap the camera result carries under the "data" extra.
            bitmapGallary = (Bitmap) data.getExtras().get("data");
            uri_camera = getImageUri(getApplicationContext(), bitmapGallary);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            Uri uri = UCrop.getOutput(data);
            try {
                // If reading fails, gallry_bm keeps its previous value and the flip screen still
                // starts.
                gallry_bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            startActivityForResult(new Intent(this, India_PFG_FlipImageActivity.class), 122);
        } else if (requestCode == 155 && resultCode == RESULT_OK) {

            // The sticker URL comes from a static field set by the sticker screen. The download
            // runs here in the result callback and blocks until it finishes.
            Bitmap springBitmap = getBitmapFromURL(India_PFG_CatStickerActivity.string_sticker);
            BitmapDrawable springDrawable = new BitmapDrawable(springBitmap);
            stickerview1.addSticker(new DrawableSticker(springDrawable));

        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                // The quote text comes from a static field on the quotes screen; surrounding
                // whitespace is trimmed before it is shown.
                showDialog_Quote(India_PFG_PhotoFrame_Activity.this, India_PFG_QuotesActivity.selquote.trim());
                Log.e("#texxx", India_PFG_QuotesActivity.selquote);
            } catch (Exception e) {
                Log.e("#eeee", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null on an IOException, and also when the stream does not decode as an image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts the bitmap into the MediaStore under the title "Title" and returns the URI string
     * that MediaStore gives back, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Only children that are India_PFG_PhotoShort123 are told to disableAll(); other children of
     * realtive are left untouched.
     */
    public static void disableall() {
        for (int i = 0; i < realtive.getChildCount(); i++) {
            if (realtive.getChildAt(i) instanceof India_PFG_PhotoShort123) {
                ((India_PFG_PhotoShort123) realtive.getChildAt(i)).disableAll();
            }
        }
    }




}
