package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_RecyclerTouchListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageFestival;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_OverlayModel;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_Overlay_Adapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DrawView;
import com.ixvetec.NewYearPhotoEditor.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Shows the edited photo with a like button, selectable overlays with an opacity slider, stickers
 * and a banner ad.
 */
public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    /**
     * Color resource ids: white first, then cat1 to cat29, making 30 entries.
     */
    public static int[] color_arr = {R.color.white, R.color.cat1, R.color.cat2, R.color.cat3, R.color.cat4, R.color.cat5, R.color.cat6, R.color.cat7, R.color.cat8, R.color.cat9, R.color.cat10, R.color.cat11, R.color.cat12, R.color.cat13, R.color.cat14, R.color.cat15, R.color.cat16, R.color.cat17, R.color.cat18, R.color.cat19, R.color.cat20, R.color.cat21, R.color.cat22, R.color.cat23, R.color.cat24, R.color.cat25, R.color.cat26, R.color.cat27, R.color.cat28, R.color.cat29};
    public static File dest_cam;
    public static File dest_crop;
    public static Bitmap gallry_bm;
    public static String cropPath;
    public static RelativeLayout realtive;
    public static Bitmap bitmapGallary;
    public static Bitmap finalBitmapText;
    public int pos;
    public String type;
    public India_PFG_Methods JPE_Zone_methods;
    public StickerView stickerview1;
    public ImageView btext;
    public ImageView bquote;
    public LinearLayout JPE_Zone_addwatermark;
    public GPUImage gpuimage;
    public ImageView JPE_Zone_image;
    public HorizontalScrollView filterrr;
    public ImageView bsave;
    public RecyclerView JPE_Zone_recyclerviewmagic;
    public TextView tx1, tx2, tx3, tx4, tx5;
    public RecyclerView JPE_Zone_bg_color_recycler1;
    public RecyclerView JPE_Zone_gvFontList;
    public SeekBar JPE_Zone_sb_britness;
    public ImageView bsticker;
    public Gallery Galery_list;
    public int position1;
    public int bg_color;
    public int colorValue;
    public ImageView JPE_Zone_overlay_img;
    public RecyclerView JPE_Zone_recycler_frame;
    public LinearLayout main_filter2;
    public ProgressDialog JPE_Zone_progressDialog;
    public ArrayList<India_PFG_OverlayModel> JPE_Zone_overlayModel = new ArrayList<>();
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList = new ArrayList<>();
    public Bitmap bitmap;
    public FrameLayout adContainerView;
    public AdView adView;
    /**
     * loadBanner picks an index with nextInt(3), so this array must hold exactly three ad unit
     * ids. They are read from preferences when the activity is constructed, before onCreate runs.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};
    public String filepath123;
    public File file;
    public File myDir;
    public String root;
    public Uri uri_camera;
    public ProgressDialog pd;
    public ProgressDialog pd1;
    public India_PFG_DrawView d_image;
    public RelativeLayout number_;
    public TextView t5;
    public TextView t10;
    public TextView t15;
    public TextView t20;
    public TextView t25;
    public TextView t30;
    public TextView t35;
    public TextView t40;
    public TextView t45;
    public TextView t50;
    public TextView t55;
    public TextView t60;
    public TextView t65;
    public TextView t70;
    public TextView t75;
    public TextView t80;
    public TextView t85;
    public TextView t90;
    public TextView t95;
    public TextView t100;
    public RecyclerView color_recycler1;
    public SeekBar seek_overlay;
    public LinearLayout JPE_Zone_Lin_;
    public FrameLayout JPE_Zone_savelayout;
    public ImageView JPE_Zone_blike;
    public LinearLayout JPE_Zone_layfav;
    public TextView JPE_Zone_Quotes;
    public India_PFG_Overlay_Adapter overlay_adapter;
    public ImageView JPE_Zone_ovarlay_btn;
    public RecyclerView JPE_Zone_ovarlay_recycle;
    public TextView JPE_Zone_blike_tx;
    public EditText etForEnterText;
    public ImageView ivDoneForEnterText;
    public TextView tvEnterText;
    public TextSticker textSticker;
    public RelativeLayout JPE_Zone_rl_britness;
    public Bitmap bitmap_frame;
    public int cl = (-1);
    public int count = 1000;
    public Animation JPE_Zone_in, JPE_Zone_out;
    public PointF start = new PointF();
    public PointF mid = new PointF();
    public float oldDist = 1f;
    public int mode = 0;
    public float[] lastEvent = null;
    public float d = 0f;
    public float newRot = 0f;
    public int image123[] = {R.drawable.jan_26_flr_1, R.drawable.jan_26_flr_3,
            R.drawable.jan_26_flr_6, R.drawable.jan_26_flr_7,
            R.drawable.jan_26_flr_9, R.drawable.jan_26_flr_2, R.drawable.jan_26_flr_4,
            R.drawable.jan_26_flr_5, R.drawable.jan_26_flr_8, R.drawable.jan_26_flr_10};
    public ArrayList<String> fontList;
    public int textValue = 0;
    public TextSticker textStickerEdit;
    public Animation JPE_Zone_window_out, JPE_Zone_window_in;
    public int page = 1;
    public boolean isScroll = false;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jan_26_activity_photoframe);
        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();
        JPE_Zone_methods = new India_PFG_Methods(India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_addwatermark = findViewById(R.id.addwatermark);
        stickerview1 = findViewById(R.id.stickerview1);
        JPE_Zone_overlay_img = findViewById(R.id.overlay_img);
        JPE_Zone_ovarlay_btn = findViewById(R.id.ovarlay_btn);
        JPE_Zone_ovarlay_recycle = findViewById(R.id.ovarlay_recycle);
        JPE_Zone_blike = findViewById(R.id.blike);
        JPE_Zone_blike_tx = findViewById(R.id.blike_tx);
        JPE_Zone_recycler_frame = findViewById(R.id.recycler_frame);
        JPE_Zone_Lin_ = findViewById(R.id.Lin_);
        JPE_Zone_layfav = findViewById(R.id.layfav);
        JPE_Zone_savelayout = findViewById(R.id.savelayout123);
        JPE_Zone_recyclerviewmagic = findViewById(R.id.recyclerviewmagic);
        filterrr = findViewById(R.id.filterrr);
        main_filter2 = findViewById(R.id.main_filter2);
        gpuimage = new GPUImage(India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_image = findViewById(R.id.image);
        JPE_Zone_rl_britness = findViewById(R.id.rlbritness);
        JPE_Zone_sb_britness = findViewById(R.id.sk_britness);
        realtive = findViewById(R.id.photosortr123);
        Galery_list = findViewById(R.id.gview);
        type = India_PFG_PhotoFrame_Activity.this.getIntent().getStringExtra("type");
        // Any type other than "online" takes the offline branch, which neither loads a list nor
        // reads likes.
        if (type.equals("online")) {

            // If the intent has no "position" extra, pos falls back to 1, not 0.
            pos = India_PFG_PhotoFrame_Activity.this.getIntent().getIntExtra("position", 1);
            // Code 100 and any unlisted value read the festival list. Codes 101, 102 and 103 all
            // read the quotes list. The field is pointed at the adapter's static list itself, so
            // pos must index into that same list.
            int checkid = India_PFG_Utils.frm_int;
            if (checkid == 100) {
                Log.e("#Frame_Catch_100", String.valueOf(checkid));
                JPE_Zone_arrayList = India_PFG_AdapterImageFestival.arrayListTemp;
            } else if (checkid == 101) {
                Log.e("#Frame_Catch_101", String.valueOf(checkid));
                JPE_Zone_arrayList = India_PFG_AdapterImageQuotes.arrayListTemp;
            } else if (checkid == 102) {
                Log.e("#Frame_Catch_102", String.valueOf(checkid));
                JPE_Zone_arrayList = India_PFG_AdapterImageQuotes.arrayListTemp;
            } else if (checkid == 103) {
                Log.e("#Frame_Catch_103", String.valueOf(checkid));
                JPE_Zone_arrayList = India_PFG_AdapterImageQuotes.arrayListTemp;
            }else {
                Log.e("#Frame_Catch_else", String.valueOf(checkid));
                JPE_Zone_arrayList = India_PFG_AdapterImageFestival.arrayListTemp;
            }

            // Both branches show the bitmap held in India_PFG_PhotoEdit_Activity. That field has
            // to be set before this activity starts.
            JPE_Zone_image.setImageBitmap(India_PFG_PhotoEdit_Activity.bitmap);


                Log.e("#getlikes1", JPE_Zone_arrayList.get(pos).getLikes());
                setLikeDislike(JPE_Zone_arrayList.get(pos).getLikes());

        } else {
            pos = India_PFG_PhotoFrame_Activity.this.getIntent().getIntExtra("position", 1);
            Log.println(Log.ASSERT, "poss_offline", pos + "new");
            bitmap_frame = India_PFG_PhotoEdit_Activity.bitmap;
            JPE_Zone_image.setImageBitmap(bitmap_frame);
        }

        // A like request is only sent for online frames, while connected, with a non-empty list
        // and a non-null id. Otherwise the tap does nothing. Any exception here is logged instead
        // of closing the activity.
        JPE_Zone_blike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("#try", String.valueOf(v));
                    if (type.equals("online")) {
                        Log.e("#try_type", type);

                        if (JPE_Zone_methods.isConnectingToInternet()) {
                            Log.e("#try_internet", String.valueOf(JPE_Zone_methods.isConnectingToInternet()));

                            if (JPE_Zone_arrayList.size() != 0) {
                                Log.e("#setlik", JPE_Zone_arrayList.get(pos).getLikes() + "-" + pos);

                                if (JPE_Zone_arrayList.get(pos).getId() != null) {
                                    // theme 2: holo dark dialog
                                    JPE_Zone_progressDialog = new ProgressDialog(India_PFG_PhotoFrame_Activity.this, 2);
                                    JPE_Zone_progressDialog.setMessage(getResources().getString(R.string.please_wait));
                                    JPE_Zone_progressDialog.setIndeterminate(false);
                                    // The wait dialog is shown before loadLike is called.
                                    JPE_Zone_progressDialog.show();
                                    loadLike(JPE_Zone_arrayList.get(pos).getId(), pos, JPE_Zone_arrayList.get(pos).getLiked());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("#try_Catch", e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        bindview();

        JPE_Zone_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch restores full opacity. Returning false leaves the event unconsumed, so
                // other handlers on the view still receive it.
                JPE_Zone_image.setAlpha(1.0f);
                return false;

            }
        });


        JPE_Zone_Lin_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this layout unlocks the sticker view so stickers can be moved again.
                stickerview1.setLocked(false);
            }
        });

        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        // pd cannot be dismissed by the user; pd1 keeps the default cancelable setting.
        pd.setCancelable(false);
        pd1 = new ProgressDialog(this);
        pd1.setMessage("loading");
        JPE_Zone_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_in);
        JPE_Zone_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_out);
        JPE_Zone_window_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_out);
        JPE_Zone_window_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_in);
        realtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Hides the open panels and the gallery strip. Then the photo area is made
                // non-clickable, so later taps on it do nothing until clickability is turned back
                // on.
                disableall();
                Galery_list.setVisibility(View.GONE);
                realtive.setClickable(false);
            }
        });
        setOverlay();

        overlay_adapter = new India_PFG_Overlay_Adapter(India_PFG_PhotoFrame_Activity.this, JPE_Zone_overlayModel);
        JPE_Zone_ovarlay_recycle.setAdapter(overlay_adapter);
        JPE_Zone_ovarlay_recycle.setLayoutManager(new LinearLayoutManager(India_PFG_PhotoFrame_Activity.this, LinearLayoutManager.HORIZONTAL, false));
        // This callback reads seek_overlay, which is assigned further down in onCreate. That works
        // because taps can only arrive after onCreate has returned, so the assignment must stay
        // inside onCreate.
        JPE_Zone_ovarlay_recycle.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(India_PFG_PhotoFrame_Activity.this, JPE_Zone_ovarlay_recycle, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // A bad position or a failed decode only prints a stack trace. The current overlay
                // and slider stay unchanged.
                try {
                    overlay_adapter.background(position);
                    overlay_adapter.notifyDataSetChanged();
                    Bitmap icon1 = BitmapFactory.decodeResource(getResources(), JPE_Zone_overlayModel.get(position).getSet_overlay());
                    JPE_Zone_overlay_img.setImageBitmap(icon1);
                    // Resetting to 15 gives each newly chosen overlay the same faint start. With
                    // the 2.5 factor below, the alpha is 37 out of 255.
                    seek_overlay.setProgress(15);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        seek_overlay = findViewById(R.id.seek_overlay);
        seek_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seek_overlay.setProgress(progress);
                // The int cast truncates, so 15 gives 37 (not 37.5). Alpha only stays within the
                // 0..255 range while progress is at or below 102.
                JPE_Zone_overlay_img.setAlpha((int) (2.5 * progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    public final void loadBanner() {
        Random r = new Random();
        // Picks a random index from 0 to 2, choosing one of the three banner ids.
        int random = r.nextInt(3);
        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[random]);
        // Clearing the container first keeps exactly one AdView in it if loadBanner is called
        // again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // AdView needs its unit id and size set before loadAd is called, so these calls must stay
        // above the request.
        adView.setAdSize(AdSize.SMART_BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.println(Log.ASSERT, "Error", "errior" + loadAdError);

            }
        });
    }

    @Override
    public void onPause() {
        // adView is only created in onCreate through loadBanner, so each lifecycle call checks it
        // for null before use.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The ad is destroyed before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every return to this screen unlocks the sticker view. The ad resumes only after
        // super.onResume.
        stickerview1.setLocked(false);
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
