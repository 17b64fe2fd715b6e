/*
 * Runs a crop screen for one picture. onCreate binds the crop view and buttons first, then loads
 * the image: from a file path in the intent when India_PFG_PhotoEdit_Activity.i is 0, or from that
 * activity's static bitmapGallary when it is 1. Button taps go through onClick into callMethod.
 * Most presets there reset the thirteen icons with TouchTint and set a crop ratio on the
 * CropImageView. Done puts the cropped bitmap in the static India_PFG_Utils.RESULT_BITMAP and
 * finishes with RESULT_OK, so the caller reads the picture from that field, not from an intent.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_Crop_;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.R;

import java.io.File;

/**
 * One instance of this activity is the click listener for every button registered in bindViews.
 * The back arrow gets its own anonymous listener in onCreate.
 */
public class India_PFG_CropActivity extends AppCompatActivity implements View.OnClickListener {


    public ImageView  img1;

    public ImageView  img2;

    public ImageView  img3;

    public ImageView  img4;

    public ImageView  img5;

    public ImageView  img6;

    public ImageView  img7;

    public ImageView  JPE_Zone_img8;

    public ImageView  JPE_Zone_img9;

    public ImageView  JPE_Zone_img10;

    public ImageView  JPE_Zone_img11;

    public ImageView  JPE_Zone_img12;

    public ImageView  JPE_Zone_img13;

    public LinearLayout JPE_Zone_button1_1;
    public LinearLayout JPE_Zone_button3_4;
    public LinearLayout JPE_Zone_button4_3;
    public LinearLayout JPE_Zone_button9_16;
    public LinearLayout JPE_Zone_button16_9;
    public LinearLayout JPE_Zone_buttonFree;


    /**
     * Set from the "camera_urikey" extra, and only in mode 1.
     */
    public String cropImgPath;
    public LinearLayout JPE_Zone_buttonFitImage;
    public LinearLayout JPE_Zone_button_highlight;
    public LinearLayout JPE_Zone_button_igtv;
    public LinearLayout JPE_Zone_button_tweet_pc;
    public LinearLayout JPE_Zone_button_tweet_pic;
    /**
     * Decoded and resized only in mode 0. Otherwise it stays null.
     */
    public Bitmap bitmap;
    public CropImageView crop_img;
    public TextView  JPE_Zone_txt1;
    public TextView  JPE_Zone_txt2;
    public TextView  JPE_Zone_txt3;
    public TextView  JPE_Zone_txt4;
    public TextView  JPE_Zone_txt5;
    public TextView  JPE_Zone_txt6;
    public TextView  JPE_Zone_txt7;
    public TextView  JPE_Zone_txt8;
    public TextView  JPE_Zone_txt9;
    public TextView  JPE_Zone_txt10;
    public TextView  JPE_Zone_txt11;
    public TextView  JPE_Zone_txt12;
    public TextView  JPE_Zone_txt13;
    public LinearLayout JPE_Zone_button_tweet_fleet;
    public ImageView buttonRotateLeft;
public ImageView btn_back1;
    public LinearLayout JPE_Zone_button_istory;
    public LinearLayout JPE_Zone_buttonCustom;
    public ImageView buttonRotateRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_crop1);

        // This must come before the load branches below, because both of them write into crop_img
        // and only bindViews assigns it.
        bindViews();

        JPE_Zone_buttonFitImage = findViewById(R.id.buttonFitImage);
        JPE_Zone_button_highlight = findViewById(R.id.button_highlight);
        JPE_Zone_button_igtv = findViewById(R.id.button_igtv);
        JPE_Zone_button_tweet_pc = findViewById(R.id.button_tweet_pc);
        JPE_Zone_button_tweet_pic = findViewById(R.id.button_tweet_pic);

        // The two ifs are independent. If i is neither 0 nor 1, no image is loaded and the crop
        // view stays empty.
        if (India_PFG_PhotoEdit_Activity.i == 0) {

            // getStringExtra returns null when the extra is absent, and new File(null) throws
            // NullPointerException. Mode 0 therefore needs the caller to pass the path under the
            // LOG_TAG key.
            String path = getIntent().getStringExtra(India_PFG_PhotoEdit_Activity.LOG_TAG);
            File file = new File(path);
            // If the file does not exist, bitmap keeps its previous value, which is null on a
            // fresh activity; a file that is no image leaves it null. That value is still handed
            // to the crop view below.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                // The decoded bitmap is scaled so its longer edge is 500 pixels, e.g. 4000x3000
                // becomes 500x375.
                if (bitmap != null) bitmap = getResizedBitmap(bitmap, 500);
            }
            crop_img.setImageBitmap(bitmap);


        }
        if (India_PFG_PhotoEdit_Activity.i == 1) {

            cropImgPath = getIntent().getStringExtra("camera_urikey");

            // Glide loads into the view asynchronously, and this branch does no resizing. The
            // picture shows whatever size the static bitmap has.
            Glide.with(getApplicationContext()).load(India_PFG_PhotoEdit_Activity.bitmapGallary).into(crop_img);
        }


        JPE_Zone_button1_1 = findViewById(R.id.button1_1);
        JPE_Zone_button3_4 = findViewById(R.id.button3_4);
        JPE_Zone_button4_3 = findViewById(R.id.button4_3);
        JPE_Zone_button9_16 = findViewById(R.id.button9_16);
        JPE_Zone_button16_9 = findViewById(R.id.button16_9);
        JPE_Zone_buttonFree = findViewById(R.id.buttonFree);
        btn_back1 = findViewById(R.id.btn_back1);
        JPE_Zone_button_istory = findViewById(R.id.button_istory);
        buttonRotateRight = findViewById(R.id.buttonRotateRight);
        buttonRotateLeft = findViewById(R.id.buttonRotateLeft);
        JPE_Zone_buttonCustom = findViewById(R.id.buttonCustom);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        img7 = findViewById(R.id.img7);
        JPE_Zone_img8 = findViewById(R.id.img8);
        JPE_Zone_img9 = findViewById(R.id.img9);
        JPE_Zone_img10 = findViewById(R.id.img10);
        JPE_Zone_img11 = findViewById(R.id.img11);
        JPE_Zone_img12 = findViewById(R.id.img12);
        JPE_Zone_img13 = findViewById(R.id.img13);
        JPE_Zone_txt1 = findViewById(R.id.txt1);
        JPE_Zone_txt2 = findViewById(R.id.txt2);
        JPE_Zone_txt3 = findViewById(R.id.txt3);
        JPE_Zone_txt4 = findViewById(R.id.txt4);
        JPE_Zone_txt5 = findViewById(R.id.txt5);
        JPE_Zone_txt6 = findViewById(R.id.txt6);
        JPE_Zone_txt7 = findViewById(R.id.txt7);
        JPE_Zone_txt8 = findViewById(R.id.txt8);
        JPE_Zone_txt9 = findViewById(R.id.txt9);
        JPE_Zone_txt10 = findViewById(R.id.txt10);
        JPE_Zone_txt11 = findViewById(R.id.txt11);
        JPE_Zone_txt12 = findViewById(R.id.txt12);
        JPE_Zone_txt13 = findViewById(R.id.txt13);
        JPE_Zone_button_tweet_fleet = findViewById(R.id.button_tweet_fleet);

        // The back arrow takes the same path as the system back key, so both end in the overridden
        // onBackPressed.
        btn_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    onBackPressed();

            }
        });
    }
    ////////// Resize the image so its longer edge is maxEdge, keeping the aspect ratio
    public Bitmap getResizedBitmap(Bitmap bm, int maxEdge) {

        // Width over height as a float, e.g. 1000x500 gives 2.0 and 600x1200 gives 0.5.
        float aspectRatio = bm.getWidth() /
                (float) bm.getHeight();
        int width = maxEdge;
        int height = maxEdge;
        // Landscape fixes the width: 1000x500 gives 500 and 500/2.0 = 250. Square and portrait
        // take the else branch: 600x1200 gives height 500 and width 500*0.5 = 250. Images smaller
        // than maxEdge are enlarged too, e.g. 100x50 becomes 500x250.
        if (aspectRatio > 1) {
            width = maxEdge;
            height = (int) (width / aspectRatio);
        } else {
            height = maxEdge;
            width = (int) (height * aspectRatio);
        }

        // The true flag asks for bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(bm, width, height, true);

    }
    public final void bindViews() {
        crop_img = findViewById(R.id.crop_img);
        // The screen starts in FIT_IMAGE, the same mode the Fit button selects.
        crop_img.setCropMode(CropImageView.CropMode.FIT_IMAGE);

        // Done is wired here by id but never kept in a field.
        findViewById(R.id.buttonDone).setOnClickListener(this);
        findViewById(R.id.button_istory).setOnClickListener(this);
        findViewById(R.id.buttonFitImage).setOnClickListener(this);

        findViewById(R.id.button1_1).setOnClickListener(this);
        findViewById(R.id.button3_4).setOnClickListener(this);
        findViewById(R.id.button4_3).setOnClickListener(this);
        findViewById(R.id.button9_16).setOnClickListener(this);
        findViewById(R.id.button16_9).setOnClickListener(this);
        findViewById(R.id.buttonFree).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonCustom).setOnClickListener(this);

        findViewById(R.id.button_highlight).setOnClickListener(this);
        findViewById(R.id.button_igtv).setOnClickListener(this);
        findViewById(R.id.button_tweet_pc).setOnClickListener(this);
        findViewById(R.id.button_tweet_pic).setOnClickListener(this);
        findViewById(R.id.button_tweet_fleet).setOnClickListener(this);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        callMethod(v);
    }

    public final void callMethod(View v) {
        // Several social-media buttons map onto the same few library ratios. igtv is 3:4;
        // tweet_pic and highlight are square; istory and tweet_fleet are 9:16; tweet_pc is 16:9.
        switch (v.getId()) {
            case R.id.buttonDone:

                // getCroppedBitmap returns the area inside the current frame. It is kept in a
                // static field because setResult here sends only the code, not the bitmap.
                India_PFG_Utils.RESULT_BITMAP = crop_img.getCroppedBitmap();
                setResult(RESULT_OK);
                finish();    // This will cause the result to be delivered back to the calling activity

                // falls through
            case R.id.buttonFitImage:

                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;

            case R.id.button1_1:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonCustom:
                TouchTint();
                // The frame keeps a 7-wide by 5-tall proportion, e.g. 700x500.
                crop_img.setCustomRatio(7, 5);
                break;
            // Free and the two rotate cases skip TouchTint, so the icons keep their current
            // drawables.
            case R.id.buttonFree:
                crop_img.setCropMode(CropImageView.CropMode.FREE);
                break;

            case R.id.buttonRotateLeft:
                // Minus 90 degrees turns the image counter-clockwise, and plus 90 degrees
                // clockwise. Repeated taps add up.
                crop_img.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                crop_img.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;

            case R.id.button_igtv:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button_tweet_pic:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button_highlight:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button_istory:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;



            case R.id.button_tweet_pc:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;

            case R.id.button_tweet_fleet:
                TouchTint();
                crop_img.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
        }
    }
    /**
     * Each of the thirteen icons is set back to one fixed drawable. Calling this twice leaves the
     * same state, and it never marks which preset was chosen. It uses image fields assigned late
     * in onCreate, which works because clicks are delivered only after onCreate returns.
     */
    public final void TouchTint() {
        img1.setImageResource(R.drawable.jan_26_autobg_profile_pic);
        img3.setImageResource(R.drawable.jan_26_autobg_story);
        img5.setImageResource(R.drawable.jan_26_autobg_page_cover);
        img7.setImageResource(R.drawable.jan_26_autobg_icon_profile_pic_1);
JPE_Zone_img9.setImageResource(R.drawable.jan_26_autobg_icon_highlights);
JPE_Zone_img11.setImageResource(R.drawable.jan_26_autobg_icon_profile_cover);
JPE_Zone_img13.setImageResource(R.drawable.jan_26_autobg_icon_fleet);


        img2.setImageResource(R.drawable.jan_26_autobg_prifile_cover);
        img4.setImageResource(R.drawable.jan_26_autobg_page_pic);
        img6.setImageResource(R.drawable.jan_26_autobg_icon_post);
        JPE_Zone_img8.setImageResource(R.drawable.jan_26_autobg_icon_story);
JPE_Zone_img10.setImageResource(R.drawable.jan_26_autobg_icon_igtv);
JPE_Zone_img12.setImageResource(R.drawable.jan_26_autobg_icon_profile_pic);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes the activity first. moveTaskToBack(false) then moves the
        // task to the back only if this activity is the root of its task.
        moveTaskToBack(false);

    }


}
