/*
 * Runs the frame editing screen. It shows the photo bitmap from
 * India_PFG_PhotoEdit_Activity.bitmap, lets the user lay overlays, quote bitmaps, text bitmaps and
 * downloaded stickers over it, and saves the composed layout under the public Pictures folder
 * before opening India_PFG_ShareActivity. For online frames, onCreate takes the frame list from a
 * static adapter list chosen by India_PFG_Utils.frm_int, and the like button drives loadLike,
 * which writes the new count into that shared list, the singleton's temp list and a sticky event.
 * Tool taps go through onClick, and quotes and stickers come back through onActivityResult under
 * request codes 111 and 155. Saving goes through ADDWaterDialog: either AsyncTaskRunner saves with
 * the watermark shown, or the watermark is hidden and saveimg runs after a rewarded ad. Many
 * public and static fields carry state between these steps, so the static helpers such as
 * disableall depend on onCreate having run first.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadLike;
import com.ixvetec.NewYearPhotoEditor.India_PFG_eventbus.India_PFG_EventLiked;
import com.ixvetec.NewYearPhotoEditor.India_PFG_eventbus.India_PFG_GlobalBus;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_SuccessListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_MySingleton;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DeviceInfoUtils;
import okhttp3.RequestBody;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;
import com.ixvetec.NewYearPhotoEditor.India_PFG_photo.India_PFG_PhotoShort123;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.yalantis.ucrop.UCrop;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Text.India_PFG_Background_bg_Adapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Text.India_PFG_Color_adpter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Text.India_PFG_Font_Adapter;
import static android.util.TypedValue.COMPLEX_UNIT_SP;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;

/**
 * Acts as its own click listener: bindview registers this activity on the tool buttons, and
 * onClick switches on the tapped view's id to pick the tool.
 */
public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    /**
     * Thirty color resources with white first, shared by the color and background grids of both
     * text dialogs. The background grids treat index 0 as the transparent choice, not white. The
     * text color grids read India_PFG_Color_adpter.color_arr at the tapped index, so the shown
     * cell and the applied color match only when that array lines up with this one entry for
     * entry.
     */
    public static int[] color_arr = {R.color.white, R.color.cat1, R.color.cat2, R.color.cat3, R.color.cat4, R.color.cat5, R.color.cat6, R.color.cat7, R.color.cat8, R.color.cat9, R.color.cat10, R.color.cat11, R.color.cat12, R.color.cat13, R.color.cat14, R.color.cat15, R.color.cat16, R.color.cat17, R.color.cat18, R.color.cat19, R.color.cat20, R.color.cat21, R.color.cat22, R.color.cat23, R.color.cat24, R.color.cat25, R.color.cat26, R.color.cat27, R.color.cat28, R.color.cat29};
    /**
     * Hidden camera folder under Pictures/<app name>. createFolder sets it and creates the folder
     * at the start of each onActivityResult.
     */
    public static File dest_cam;
    /**
     * Hidden crop folder that UCrop writes its output into, under a millisecond timestamp name.
     * createFolder sets it before the pick branch builds its output path.
     */
    public static File dest_crop;
    /**
     * Bitmap read back from the UCrop output before India_PFG_FlipImageActivity starts. It is
     * static, so it outlives this activity instance.
     */
    public static Bitmap gallry_bm;
    /**
     * Full path of the pending crop file, dest_crop plus the timestamp name. It is set when a pick
     * result arrives under request code 101.
     */
    public static String cropPath;
    /**
     * Static handle to the photo layout whose India_PFG_PhotoShort123 children disableall walks.
     * onCreate assigns it, so the static helper works only after an instance has built its view,
     * and a second instance replaces it.
     */
    public static RelativeLayout photoLayout;
    /**
     * Camera result taken from the "data" extra under request code 102. getImageUri then inserts
     * it into MediaStore.
     */
    public static Bitmap bitmapGallary;
    /**
     * Last cropped bitmap captured from the text or quote preview. The done handlers wrap it in a
     * BitmapDrawable and add it to stickerview1 as a DrawableSticker.
     */
    public static Bitmap finalBitmapText;
    /**
     * Index of the current item in JPE_Zone_arrayList for online frames. It comes from the "strip"
     * extra when present and otherwise from "position", which defaults to 1. setLikeDislike, the
     * like button and the save task all read it.
     */
    public int pos;
    /**
     * Intent extra "type". The value "online" turns on the like counter, like requests and
     * download reporting; any other value handles the frame as offline.
     */
    public String type;
    /**
     * Helper built in onCreate with this activity. This screen uses it for isConnectingToInternet,
     * getAPIRequest and showToast.
     */
    public India_PFG_Methods JPE_Zone_methods;
    /**
     * Holds the stickers added from the sticker screen and both text dialogs. The save tool locks
     * it, and onResume and a tap on JPE_Zone_Lin_ unlock it.
     */
    public StickerView stickerview1;
    public ImageView btext;
    public ImageView bquote;
    /**
     * Watermark view inside the saved layout. ADDWaterDialog sets it visible or gone before the
     * save captures the layout, so its state decides whether the watermark appears in the file.
     */
    public LinearLayout JPE_Zone_addwatermark;
    public GPUImage gpuimage;
    public ImageView JPE_Zone_image;
    public HorizontalScrollView filterScroll;
    public ImageView bsave;
    public RecyclerView JPE_Zone_recyclerviewmagic;
    public TextView tx1, tx2, tx3, tx4, tx5;
    public RecyclerView JPE_Zone_bg_color_recycler1;
    public RecyclerView JPE_Zone_gvFontList;
    public SeekBar JPE_Zone_sb_britness;
    public ImageView bsticker;
    public Gallery Galery_list;
    public int position1;
    /**
     * Set to 1 whenever a background cell is tapped in either text dialog, including the
     * transparent cell.
     */
    public int bg_color;
    /**
     * Last text color picked, held as a resolved ARGB int rather than a resource id.
     */
    public int colorValue;
    public ImageView JPE_Zone_overlay_img;
    public RecyclerView JPE_Zone_recycler_frame;
    public LinearLayout main_filter2;
    public ProgressDialog JPE_Zone_progressDialog;
    /**
     * Filled once by setOverlay in onCreate before overlay_adapter is built over it. A second
     * setOverlay call would append another thirty entries to the same list.
     */
    public ArrayList<India_PFG_OverlayModel> JPE_Zone_overlayModel = new ArrayList<>();
    /**
     * Replaced in onCreate by a static list from one of the adapters or from
     * India_PFG_PhotoEdit_Activity. The assignment shares that list object, so like counts and
     * flags written here also change the items those screens hold.
     */
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList = new ArrayList<>();
    /**
     * Capture of JPE_Zone_savelayout that saveimg or AsyncTaskRunner writes to disk.
     */
    public Bitmap bitmap;
    public FrameLayout adContainerView;
    public AdView adView;
    /**
     * Three banner unit ids, read from India_PFG_PREFPreference_Manager when the activity object
     * is constructed. loadBanner picks one of them at random.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};
    /**
     * Path of the last saved image. saveimg sets it on the UI thread and AsyncTaskRunner on its
     * worker thread; both pass it to the share screen as the "parth" extra.
     */
    public String filepath;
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
    /**
     * Receives the entered text, center alignment and black color at each done tap. The sticker
     * added to the frame is the captured bitmap instead, so these settings do not show on it.
     */
    public TextSticker textSticker;
    public RelativeLayout JPE_Zone_rl_britness;
    /**
     * Offline frame bitmap. It is the same object as India_PFG_PhotoEdit_Activity.bitmap, not a
     * copy.
     */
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
    public int offlineFrames[] = {R.drawable.jan_26_flr_1, R.drawable.jan_26_flr_3,
            R.drawable.jan_26_flr_6, R.drawable.jan_26_flr_7,
            R.drawable.jan_26_flr_9, R.drawable.jan_26_flr_2, R.drawable.jan_26_flr_4,
            R.drawable.jan_26_flr_5, R.drawable.jan_26_flr_8, R.drawable.jan_26_flr_10};
    public ArrayList<String> fontList;
    /**
     * While this is 0 the done handlers build a fresh TextSticker; any other value makes them
     * reuse textStickerEdit.
     */
    public int textValue = 0;
    public TextSticker textStickerEdit;
    public Animation JPE_Zone_window_out, JPE_Zone_window_in;
    public int page = 1;
    public boolean isScroll = false;

    /**
     * Builds the screen in a fixed order. The banner loads first, then the views are looked up,
     * the frame list and pos are resolved from the intent, the listeners are set, and the overlay
     * list is filled before its adapter is built over it. The intent must carry "type", because
     * equals is called on it directly.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jan_26_activity_photoframe);
        // loadBanner adds its AdView to this container, so the lookup has to come before the call.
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
        filterScroll = findViewById(R.id.filterrr);
        main_filter2 = findViewById(R.id.main_filter2);
        gpuimage = new GPUImage(India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_image = findViewById(R.id.image);
        JPE_Zone_rl_britness = findViewById(R.id.rlbritness);
        JPE_Zone_sb_britness = findViewById(R.id.sk_britness);
        // Assigning the static field here is what lets disableall reach the photo pieces.
        photoLayout = findViewById(R.id.photosortr123);
        Galery_list = findViewById(R.id.gview);
        // A missing "type" extra gives null here, and the equals on the next line then throws
        // during onCreate.
        type = India_PFG_PhotoFrame_Activity.this.getIntent().getStringExtra("type");
        // Online frames show the editor's bitmap and the like state of the item at pos. Offline
        // frames skip the list entirely.
        if (type.equals("online")) {

            pos = India_PFG_PhotoFrame_Activity.this.getIntent().getIntExtra("position", 1);
            // India_PFG_Utils.frm_int records which list the frame was opened from. 100 uses the
            // festival adapter's list, 101 to 103 use the quotes adapter's list, and any other
            // value falls back to the festival list. loadLike switches on the same value to pick
            // its endpoint.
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
            // A frame picked in the editor's strip is read from the strip's list at its place
            // there, so the like and the download go to the frame in use.
            if (getIntent().hasExtra("strip")) {
                JPE_Zone_arrayList = India_PFG_PhotoEdit_Activity.arrayList;
                pos = getIntent().getIntExtra("strip", 0);
            }

            // Both branches display India_PFG_PhotoEdit_Activity.bitmap, so the editor must set it
            // before starting this screen.
            JPE_Zone_image.setImageBitmap(India_PFG_PhotoEdit_Activity.bitmap);


                // pos must be a valid index here. An empty list or an out-of-range "position" or
                // "strip" extra makes get throw during onCreate, before any listener is set.
                Log.e("#getlikes1", JPE_Zone_arrayList.get(pos).getLikes());
                // Seeds the counter text with the stored count and picks the liked or plain icon
                // from the item's liked flag.
                setLikeDislike(JPE_Zone_arrayList.get(pos).getLikes());

        } else {
            // Offline frames keep their bitmap in bitmap_frame and skip the like setup, so the
            // list and pos are not read here. pos still defaults to 1 when the extra is missing.
            pos = India_PFG_PhotoFrame_Activity.this.getIntent().getIntExtra("position", 1);
            Log.println(Log.ASSERT, "poss_offline", pos + "new");
            bitmap_frame = India_PFG_PhotoEdit_Activity.bitmap;
            JPE_Zone_image.setImageBitmap(bitmap_frame);
        }

        // Each guard must pass before a request starts: online type, a connection, a non-empty
        // list and a non-null id at pos. When any guard fails, nothing visible happens;
        // exceptions, such as an out-of-range pos, are logged by the catch.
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
                                    JPE_Zone_progressDialog = new ProgressDialog(India_PFG_PhotoFrame_Activity.this, AlertDialog.THEME_HOLO_DARK);
                                    JPE_Zone_progressDialog.setMessage(getResources().getString(R.string.please_wait));
                                    JPE_Zone_progressDialog.setIndeterminate(false);
                                    // The dialog is shown before the request starts. loadLike's
                                    // reply handler dismisses it after it applies a success reply.
                                    JPE_Zone_progressDialog.show();
                                    // Passes the item's current liked flag. The new liked state
                                    // comes from the server's reply, not from this flag.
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

        // Looks up the four tool buttons and the five labels and registers this activity as their
        // click listener. managecolor and onClick dereference those fields, so this must run
        // before any tool tap.
        bindview();

        // Restores full opacity on every touch and returns false, so the event is not consumed and
        // still reaches the image view's own handling.
        JPE_Zone_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JPE_Zone_image.setAlpha(1.0f);
                return false;

            }
        });


        // Tapping this layout unlocks the sticker view again after the save tool locked it.
        JPE_Zone_Lin_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerview1.setLocked(false);
            }
        });

        // pd cannot be cancelled by the user; pd1 keeps the default cancelable setting.
        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);
        pd1 = new ProgressDialog(this);
        pd1.setMessage("loading");
        JPE_Zone_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_in);
        JPE_Zone_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_out);
        JPE_Zone_window_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_out);
        JPE_Zone_window_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_in);
        // Tapping the photo area clears the selection state of every photo piece and hides the
        // gallery strip. It then makes the layout non-clickable, so later taps do not reach this
        // listener until something makes it clickable again.
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                disableall();
                Galery_list.setVisibility(View.GONE);
                photoLayout.setClickable(false);
            }
        });
        // The list must be filled before overlay_adapter is created over it, so the first layout
        // pass already shows all thirty overlays.
        setOverlay();

        overlay_adapter = new India_PFG_Overlay_Adapter(India_PFG_PhotoFrame_Activity.this, JPE_Zone_overlayModel);
        JPE_Zone_ovarlay_recycle.setAdapter(overlay_adapter);
        JPE_Zone_ovarlay_recycle.setLayoutManager(new LinearLayoutManager(India_PFG_PhotoFrame_Activity.this, LinearLayoutManager.HORIZONTAL, false));
        // On a tap, the adapter is told the tapped position and redrawn, the overlay drawable is
        // decoded at full size on the UI thread and placed on JPE_Zone_overlay_img, and the
        // opacity bar is reset. Exceptions, such as a failed decode, are logged and the previous
        // overlay stays.
        JPE_Zone_ovarlay_recycle.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(India_PFG_PhotoFrame_Activity.this, JPE_Zone_ovarlay_recycle, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                try {
                    overlay_adapter.background(position);
                    overlay_adapter.notifyDataSetChanged();
                    Bitmap icon1 = BitmapFactory.decodeResource(getResources(), JPE_Zone_overlayModel.get(position).getSet_overlay());
                    JPE_Zone_overlay_img.setImageBitmap(icon1);
                    // When the bar held another value, this fires the bar's listener, which sets
                    // the overlay alpha to 37, the integer part of 2.5 × 15. If it was already at
                    // 15, the alpha set earlier is kept.
                    seek_overlay.setProgress(15);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Looked up after the overlay tap listener is registered. That listener reads the field
        // only when tapped, and by then this assignment has run.
        seek_overlay = findViewById(R.id.seek_overlay);
        seek_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seek_overlay.setProgress(progress);
                // Scales progress onto ImageView's 0 to 255 alpha range at 2.5 per step: 15 gives
                // 37, 40 gives 100 and 100 gives 250. The cast truncates, so 15 becomes 37 rather
                // than 38.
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

    /**
     * Replaces whatever the container holds with a fresh AdView and requests one banner. The unit
     * id and the size are set before loadAd, which AdView requires; the listener handles only
     * failures, and only by logging.
     */
    public final void loadBanner() {
        Random r = new Random();
        // nextInt(3) returns 0, 1 or 2, which matches the three entries of BannerAD, so each unit
        // id has an equal chance.
        int random = r.nextInt(3);
        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[random]);
        // Clearing the container first keeps repeated calls from stacking banners.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(AdSize.SMART_BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Registered after loadAd. Only onAdFailedToLoad is overridden, so successful loads and
        // clicks get the base class's empty handling.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.println(Log.ASSERT, "Error", "errior" + loadAdError);

            }
        });
    }

    /**
     * Forwards pause to the banner before the activity itself pauses; onResume resumes it after
     * super.onResume. The null check covers the case where loadBanner did not get as far as
     * creating adView.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Destroys the banner before the activity is torn down, so its resources go with this screen.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Unlocks the sticker view whenever the screen comes back, for example from the share screen
     * that a save opened after locking it.
     */
    @Override
    public void onResume() {
        stickerview1.setLocked(false);
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Sends a like or unlike request for image_id and, on a successful reply, updates the item at
     * position in JPE_Zone_arrayList, the on-screen counter, the shared quote list and the event bus.
     * The endpoint depends on India_PFG_Utils.frm_int: 100 and 103 use "get_image_like1", 101 and
     * 102 use "get_image_like". Any other value sends nothing. The request carries the device ID
     * from India_PFG_DeviceInfoUtils.getIMEI.
     */
    public final void loadLike(final String image_id, final int position, Boolean liked) {
        // Copy of position that the reply handler indexes with. It points into JPE_Zone_arrayList
        // as the list stands when the reply arrives.
        final int itemPos = position;

        try {
            // Each branch checks the connection itself, so a lost connection shows the
            // not-connected toast instead of sending.
            if (India_PFG_Utils.frm_int==100){
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    // Apart from the endpoint name, the request carries only the image id and the
                    // device id from India_PFG_DeviceInfoUtils.getIMEI. The other arguments are
                    // empty strings, the int 0 or the string "0".
                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like1", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (liked == true) {
                    }

                    // The listener's onEnd receives the server's success flag, its like state and
                    // a message, which is shown as a toast once the reply is applied.
                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            // This runs before the success check and outside any try, so itemPos
                            // must still be a valid index into JPE_Zone_arrayList when the reply
                            // arrives. Otherwise get throws inside the callback.
                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(itemPos))));

                            // Only a success flag of "1" changes anything. The liked state then
                            // comes from isLike, not from toggling the local flag.
                            if (success.equals("1")) {

                                String like_count = "";

                                // isLike "1" adds one and marks the item liked; any other value
                                // subtracts one and marks it unliked. A stored count of "12"
                                // becomes "13" or "11".
                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        // If the stored count is not a number, parseInt throws and
                                        // the catch logs it. like_count then stays empty, the
                                        // liked flag keeps its old value, and the empty string is
                                        // written back and shown below.
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(itemPos).setLikes(like_count);
                                    // setLikeDislike picks its icon from the item at pos, not
                                    // itemPos. Both must point at the same item for the icon to
                                    // match the count.
                                    setLikeDislike(like_count);
                                    // The singleton's temp list is rebuilt from this list after
                                    // each applied reply, so it ends with the same item objects in
                                    // the same order.
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    // The event carries itemPos, which is an index into this
                                    // activity's list, together with the item id, so a receiver
                                    // can match the item either way.
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(itemPos).getLiked(), itemPos, like_count, JPE_Zone_arrayList.get(itemPos).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().size()));
                                    // The server's message is shown just before the progress
                                    // dialog from the like button closes.
                                    JPE_Zone_methods.showToast(msg);
                                    JPE_Zone_progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }

                        }
                    }, requestBody).execute();


                } else {
                    JPE_Zone_methods.showToast(getString(R.string.err_internet_not_conn));
                }
            }

            else if (India_PFG_Utils.frm_int==101){
                // Same request and reply handling as the frm_int 100 branch. Only the endpoint
                // name, "get_image_like", differs.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (liked == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            // As in the first branch, this log line reads the item at itemPos
                            // before the success check, outside any try.
                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(itemPos))));

                            if (success.equals("1")) {

                                String like_count = "";

                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(itemPos).setLikes(like_count);
                                    setLikeDislike(like_count);
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    // The event carries the same values as in the first branch:
                                    // the new liked flag, itemPos, the new count text, the item id
                                    // and the "image" kind.
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(itemPos).getLiked(), itemPos, like_count, JPE_Zone_arrayList.get(itemPos).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().size()));
                                    JPE_Zone_methods.showToast(msg);
                                    JPE_Zone_progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }

                        }
                    }, requestBody).execute();


                } else {
                    JPE_Zone_methods.showToast(getString(R.string.err_internet_not_conn));
                }
            }

            else if (India_PFG_Utils.frm_int==102){
                // Identical to the frm_int 101 branch, including its "get_image_like" endpoint.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (liked == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            // getFullArrayPos searches the singleton's full quote list by id. Here
                            // its result is only logged.
                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(itemPos))));

                            if (success.equals("1")) {

                                String like_count = "";

                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(itemPos).setLikes(like_count);
                                    setLikeDislike(like_count);
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(itemPos).getLiked(), itemPos, like_count, JPE_Zone_arrayList.get(itemPos).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().size()));
                                    JPE_Zone_methods.showToast(msg);
                                    JPE_Zone_progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }

                        }
                    }, requestBody).execute();


                } else {
                    JPE_Zone_methods.showToast(getString(R.string.err_internet_not_conn));
                }
            }

            else if (India_PFG_Utils.frm_int==103){
                // Uses "get_image_like1", like the frm_int 100 branch. The rest matches the other
                // three branches.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like1", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (liked == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            // The reply handler body is the same as in the branches above: count
                            // from isLike, shared list rebuilt, sticky event posted, message
                            // shown.
                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(itemPos))));

                            if (success.equals("1")) {

                                String like_count = "";

                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(itemPos).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(itemPos).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(itemPos).setLikes(like_count);
                                    setLikeDislike(like_count);
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(itemPos).getLiked(), itemPos, like_count, JPE_Zone_arrayList.get(itemPos).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().size()));
                                    JPE_Zone_methods.showToast(msg);
                                    JPE_Zone_progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }

                        }
                    }, requestBody).execute();


                } else {
                    JPE_Zone_methods.showToast(getString(R.string.err_internet_not_conn));
                }
            }
        } catch (Exception e) {
            // Exceptions while choosing a branch, building the request body or starting the task
            // are logged and dropped here.
            e.printStackTrace();
        }
    }

    /**
     * Writes like_count to the counter exactly as given, with no parsing. The icon depends only on
     * the liked flag of the item at pos: jan_26_likefill when it is set, jan_26_like otherwise.
     */
    public void setLikeDislike(String like_count) {
        JPE_Zone_blike_tx.setText("" + like_count);
        Log.e("#setlkli", "" + JPE_Zone_arrayList.get(pos).getLiked());
        if (JPE_Zone_arrayList.get(pos).getLiked()) {
            JPE_Zone_blike.setImageResource(R.drawable.jan_26_likefill);
        } else {
            JPE_Zone_blike.setImageResource(R.drawable.jan_26_like);
        }
    }


    /**
     * Builds the save dialog with three choices: save with the watermark through AsyncTaskRunner,
     * hide the watermark and close, or hide it and save through saveimg once a rewarded ad is
     * dismissed. The previews are captured when the dialog is built, so they show the watermark in
     * whatever state it had at that moment.
     */
    public void ADDWaterDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.jan_26_dialog_watermark);

        // The drawing cache is enabled only around this capture, and both preview images show the
        // same resulting bitmap.
        JPE_Zone_savelayout.setDrawingCacheEnabled(true);
        Bitmap viewToImage = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
        JPE_Zone_savelayout.setDrawingCacheEnabled(false);

        final ImageView iv_remove = dialog.findViewById(R.id.remove_btn);
        final ImageView iv_with_w = dialog.findViewById(R.id.with_btn);
        final ImageView iv_close = dialog.findViewById(R.id.iv_close);
        final ImageView iv_1 = dialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = dialog.findViewById(R.id.iv_2);
        iv_1.setImageBitmap(viewToImage);
        iv_2.setImageBitmap(viewToImage);

        iv_with_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watermark is made visible and laid out before the task starts, so the
                // capture shows it.
                JPE_Zone_addwatermark.setVisibility(View.VISIBLE);
                dialog.dismiss();

                JPE_Zone_savelayout.post(() -> new AsyncTaskRunner().execute());


            }
        });

        // Closing hides the watermark and saves nothing. Since the dialog is cancelable, a back
        // press or an outside tap also closes it without changing the watermark.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                dialog.dismiss();
                // saveimg runs only when the ad manager reports onAdDismissed, with the watermark
                // already hidden. It saves synchronously and shows no progress dialog.
                India_PFG_ADModuleManager.RewardedVideoAdShow_Intent(India_PFG_PhotoFrame_Activity.this, new India_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        saveimg();
                    }
                });

            }
        });

        dialog.show();
    }

    /**
     * Saves the layout synchronously. It captures JPE_Zone_savelayout, writes it under
     * Pictures/<app name>, decodes the file into India_PFG_Utils.IMAGE_FOR_SHARE, opens the share
     * screen and then asks the media scanner to index the file. An OutOfMemoryError anywhere in
     * this sequence ends it with a toast.
     */
    public final void saveimg() {
        JPE_Zone_rl_britness.setVisibility(View.GONE);
        Galery_list.setVisibility(View.GONE);
        try {
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            // bitmap refers to the drawing cache itself, not a copy, and the cache is left enabled
            // after this method.
            bitmap = JPE_Zone_savelayout.getDrawingCache();
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            myDir = new File(root + "/" + getString(R.string.app_name));
            Log.println(Log.ASSERT, "myDir", myDir + "--");
            // The mkdirs result is ignored. If the folder cannot be made, createNewFile throws and
            // the catch below shows the retry toast.
            myDir.mkdirs();
            // The name is the app name followed by the current time in milliseconds, so a clock
            // value of 123456789 gives "<app name>123456789.jpg". Two saves in the same
            // millisecond share a name, and the delete below makes the second replace the first.
            String fname = "" + getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
            file = new File(myDir, fname);
            filepath = file.getPath();
            if (file.exists())
                file.delete();

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Bitmap.compress ignores the quality hint for PNG, which is lossless, so 10
                    // does not lower the image quality.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                }

                // Decoding the written file gives the share screen the saved pixels, at the cost
                // of a second full-size bitmap in memory.
                India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));

                // The share screen receives the file path under the key "parth". It is started
                // before the scan broadcast below is sent.
                Intent i = new Intent(getApplicationContext(), India_PFG_ShareActivity.class);
                i.putExtra("parth", filepath);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write is reported and no scan is sent for it.
                Toast.makeText(getApplicationContext(), getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                return;
            }

            // Runs only after the write above succeeded, so the scan points at the written file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filepath));
            intent.setData(uri);
            sendBroadcast(intent);

        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(),"Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends thirty overlay entries. Entry 0 uses the jan_26_autobg__trans resource, and each
     * entry passes the same drawable for both model arguments; the overlay tap handler decodes
     * getSet_overlay() of the tapped entry.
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
     * Binds the quote, text, sticker and save buttons and the five labels. The overlay button is
     * bound in onCreate, but its listener is registered here together with the other four.
     */
    public final void bindview() {
        bquote = findViewById(R.id.bquote);
        btext = findViewById(R.id.btext);
        bsticker = findViewById(R.id.bsticker);
        bsave = findViewById(R.id.bsave);

        // tx1 to tx5 are the labels that onClick highlights for quote, text, sticker, overlay and
        // save, in that order.
        tx1 = findViewById(R.id.tx1);
        tx2 = findViewById(R.id.tx2);
        tx3 = findViewById(R.id.tx3);
        tx4 = findViewById(R.id.tx4);
        tx5 = findViewById(R.id.tx5);


        JPE_Zone_ovarlay_btn.setOnClickListener(this);

        bquote.setOnClickListener(this);
        btext.setOnClickListener(this);
        bsticker.setOnClickListener(this);

        bsave.setOnClickListener(this);

    }

    /**
     * Returns every tool icon and label to its unselected drawable and color. onClick calls it
     * first and then highlights the tapped tool, so one tool at a time shows as selected.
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

    /**
     * Each tool branch starts with managecolor to clear the previous highlight, then highlights
     * its own icon and label and opens its panel, dialog or screen. Unknown ids fall to default
     * and change nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Overlay mode shows the overlay strip and hides the filter scroll, the magic list and
            // the frame list.
            case R.id.ovarlay_btn:
                managecolor();
                JPE_Zone_ovarlay_btn.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_effect_fill));
                tx4.setTextColor(getResources().getColor(R.color.select));
                JPE_Zone_ovarlay_recycle.setVisibility(View.VISIBLE);
                filterScroll.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);

                break;
            case R.id.bquote:
                managecolor();
                bquote.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_quote_fill));
                tx1.setTextColor(getResources().getColor(R.color.select));
                // The quote screen is started for a result under request code 111.
                // onActivityResult then reads the chosen quote from
                // India_PFG_QuotesActivity.selquote and opens showDialog_Quote.
                Intent i = new Intent(this, India_PFG_QuotesActivity.class);
                i.putExtra("quote", "restart");
                Log.e("#quote", "restart");

                startActivityForResult(i, 111);
                break;
            case R.id.btext:
                managecolor();
                btext.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_txt_fill));
                tx2.setTextColor(getResources().getColor(R.color.select));

                // disableall runs before the text dialog opens, so no photo piece stays selected
                // underneath it.
                disableall();
                showDialog(India_PFG_PhotoFrame_Activity.this);
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                // d_image may be null, so it is told to stop taking touches only when it is
                // present.
                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                filterScroll.setVisibility(View.GONE);
                JPE_Zone_ovarlay_recycle.setVisibility(View.GONE);
                JPE_Zone_recyclerviewmagic.setVisibility(View.GONE);
                JPE_Zone_recycler_frame.setVisibility(View.GONE);

                break;
            case R.id.bsticker:
                managecolor();
                bsticker.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_stik_fill));
                tx3.setTextColor(getResources().getColor(R.color.select));
                disableall();

                Intent stickerIntent = new Intent(getApplicationContext(), India_PFG_CatStickerActivity.class);
                // The sticker choice comes back under request code 155. onActivityResult then
                // reads the sticker's URL from India_PFG_CatStickerActivity.string_sticker.
                startActivityForResult(stickerIntent, 155);

                if (d_image != null)
                    d_image.setIs_touch("false");
                filterScroll.setVisibility(View.GONE);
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
                // Stickers stay locked through the save dialog and the save. onResume or a tap on
                // JPE_Zone_Lin_ unlocks them afterward.
                stickerview1.setLocked(true);
                disableall();
                ADDWaterDialog(India_PFG_PhotoFrame_Activity.this);

                break;
            default:
                break;
        }
    }

    /**
     * Makes the hidden crop and camera folders under Pictures/<app name>, each with a dot-prefixed
     * name, and stores them in the static fields. Existing folders are left as they are, so
     * repeated calls are harmless.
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

    /**
     * Routes results by request code. 101 starts a UCrop of the picked image, 102 stores a camera
     * thumbnail, the UCrop result is decoded and passed on to India_PFG_FlipImageActivity under
     * 122, 155 downloads and adds a sticker, and 111 opens the quote dialog. A branch acts only
     * when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever its code, so dest_crop is set before the pick branch
        // builds its output path.
        createFolder();

        BitmapFactory.Options bmOptions1 = new BitmapFactory.Options();
        bmOptions1.inPreferredConfig = Bitmap.Config.RGB_565;

        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            Log.println(Log.ASSERT,"1_data",uri+"--");
            // The crop output name is the current time in milliseconds plus ".jpg", so each pick
            // gets its own file in dest_crop.
            final String name = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
            cropPath = dest_crop + "/" + name;

                UCrop.Options options = new UCrop.Options();

                // Freestyle cropping is off, so UCrop's crop box cannot be dragged to any shape;
                // the toolbar and status bar take colorPrimary.
                options.setFreeStyleCropEnabled(false);
                options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

                // Started with this activity, so UCrop reports back here under UCrop.REQUEST_CROP,
                // which the chain below handles.
                UCrop.of(uri, Uri.fromFile(new File(dest_crop, name)))
                        .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                        .withOptions(options)
                        .start(this);
        }
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // The camera result carries its image in the "data" extra. getImageUri inserts it into
            // MediaStore, and the resulting URI is kept in uri_camera.
            bitmapGallary = (Bitmap) data.getExtras().get("data");
            uri_camera = getImageUri(getApplicationContext(), bitmapGallary);

        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // getBitmap can throw IOException. It is logged and gallry_bm keeps its previous
            // value, and the flip screen is still started below.
            Uri uri = UCrop.getOutput(data);
            try {
                gallry_bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The flip screen is started for a result under request code 122 and reads its input
            // from the static gallry_bm.
            startActivityForResult(new Intent(this, India_PFG_FlipImageActivity.class), 122);
        } else if (requestCode == 155 && resultCode == RESULT_OK) {

            // The sticker URL comes from a static field set by the sticker screen. The download
            // runs on a worker thread, and the sticker is added back on the UI thread.
            new Thread(() -> {
                Bitmap stickerBitmap = getBitmapFromURL(India_PFG_CatStickerActivity.string_sticker);
                runOnUiThread(() -> {
                    BitmapDrawable stickerDrawable = new BitmapDrawable(stickerBitmap);
                    stickerview1.addSticker(new DrawableSticker(stickerDrawable));
                });
            }).start();

        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                // The chosen quote is trimmed before it seeds the dialog. Any exception, such as a
                // missing selection, is logged and no dialog opens.
                showDialog_Quote(India_PFG_PhotoFrame_Activity.this, India_PFG_QuotesActivity.selquote.trim());
                Log.e("#texxx", India_PFG_QuotesActivity.selquote);
            } catch (Exception e) {
                Log.e("#eeee", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads src with HttpURLConnection and decodes the response body into a bitmap. The call
     * blocks, and Android rejects network access on the main thread, so callers run it on a worker
     * thread, as the sticker result does. An IOException, including a malformed URL, gives null,
     * and a body that is not an image also gives null from decodeStream.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts inImage into MediaStore's image collection with the title "Title" and returns the
     * content URI built from the returned string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Only children that are India_PFG_PhotoShort123 are told to disableAll(); other children of
     * photoLayout are left untouched.
     */
    public static void disableall() {
        // photoLayout is static and set in onCreate, so this loop depends on an instance having
        // built its view.
        for (int i = 0; i < photoLayout.getChildCount(); i++) {
            if (photoLayout.getChildAt(i) instanceof India_PFG_PhotoShort123) {
                ((India_PFG_PhotoShort123) photoLayout.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Opens a bottom-anchored, non-cancelable editor for a quote, seeded with msg. The preview
     * JPE_Zone_Quotes mirrors the edit text and takes the chosen color, background, font and size.
     * The done button crops the preview to its drawn pixels and adds it as a sticker; the close
     * and done buttons are the two ways out.
     */
    public void showDialog_Quote(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.jan_26_text_bg);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the frame behind the dialog undimmed, so the user can see
        // it while editing.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wlp);
        etForEnterText = dialog.findViewById(R.id.etForEnterText);
        JPE_Zone_Quotes = dialog.findViewById(R.id.Quotes);
        ivDoneForEnterText = dialog.findViewById(R.id.ivDoneForEnterText);
        color_recycler1 = dialog.findViewById(R.id.color_recycler1);
        ImageView close = dialog.findViewById(R.id.close);
        number_ = dialog.findViewById(R.id.number_);
        // The placeholder is replaced by msg further down, before the dialog is shown.
        JPE_Zone_Quotes.setText("123456");
        etForEnterText.setText("" + msg);
        Log.e("#Quotes_print",""+msg);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);
                close.startAnimation(animation);
                dialog.dismiss();
            }
        });

        // With one cell per entry of color_arr, seven columns lay the thirty colors out in four
        // full rows and a fifth row of two.
        color_recycler1.setLayoutManager(new GridLayoutManager(this, 7));
        India_PFG_Color_adpter colorAdapter = new India_PFG_Color_adpter(color_arr, this);
        color_recycler1.setAdapter(colorAdapter);
        color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Color taps are refused with a toast while the text is empty. Otherwise the
                // preview, the edit text and colorValue all take the tapped color.
                if (etForEnterText.getText().toString().equals("")) {
                    Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    JPE_Zone_Quotes.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    colorValue = ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]);

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        JPE_Zone_bg_color_recycler1 = dialog.findViewById(R.id.bg_color_recycler1);
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(manager);
        India_PFG_Background_bg_Adapter bgAdapter = new India_PFG_Background_bg_Adapter(color_arr, this);
        JPE_Zone_bg_color_recycler1.setAdapter(bgAdapter);
        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_bg_color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // bg_color is set on every background tap, including the transparent cell at
                // position 0.
                bg_color = 1;
                // The first entry is the transparent background
                if (position == 0) {
                    JPE_Zone_Quotes.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                } else {
                    JPE_Zone_Quotes.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    // position1 keeps the last non-transparent background choice; picking the
                    // transparent cell leaves it unchanged.
                    position1 = position;

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        JPE_Zone_gvFontList = dialog.findViewById(R.id.gvFontList);
        JPE_Zone_gvFontList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The font list is rebuilt from the "fonts" assets folder each time the dialog opens,
        // before the adapter is built over it.
        listFonts("fonts");
        India_PFG_Font_Adapter fontAdapter = new India_PFG_Font_Adapter(India_PFG_PhotoFrame_Activity.this, fontList);
        JPE_Zone_gvFontList.setAdapter(fontAdapter);
        JPE_Zone_gvFontList.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_gvFontList, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Each tap loads a new Typeface from the asset path at the tapped index, for both
                // the edit text and the preview.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                JPE_Zone_Quotes.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Each size button sets the text size and highlights itself
        t5 = dialog.findViewById(R.id.t5);
        // t5's handler recolors t10 to t100 even though they are looked up further down. It reads
        // the fields only when tapped, and by then all twenty have been assigned.
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP  , 5);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP  , 5);
                t5.setTextColor(Color.parseColor("#FF6B23"));
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        // The labels match the sizes only for t5 and t10. From t15 to t100 the sizes run 12, 14,
        // 16, 19, 20, 22, 24, 26, 28, 29, 30, 32, 34, 36, 38, 39, 41 and 43 sp.
        t10 = dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 10);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 10);
                t10.setTextColor(Color.parseColor("#FF6B23"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t15 = dialog.findViewById(R.id.t15);
        // t15 sets 12 sp, the first size that differs from its label. Like the other handlers, it
        // turns its own label orange and the other nineteen white.
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FF6B23"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t20 = dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 14);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 14);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FF6B23"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t25 = dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FF6B23"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t30 = dialog.findViewById(R.id.t30);
        // t30 sets 19 sp, three above t25's 16. Sizes change by one to three sp between neighbors.
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 19);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 19);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FF6B23"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t35 = dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 20);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 20);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FF6B23"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t40 = dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 22);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 22);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FF6B23"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t45 = dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 24);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 24);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FF6B23"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t50 = dialog.findViewById(R.id.t50);
        // t50 sets 26 sp, about half of its label's value. The handlers recolor the whole row, so
        // the highlight follows the last tap in any order.
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 26);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 26);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FF6B23"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });


        t55 = dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 28);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 28);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t60 = dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 29);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 29);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FF6B23"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t65 = dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 30);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 30);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FF6B23"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t70 = dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 32);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 32);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FF6B23"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t75 = dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 34);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 34);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FF6B23"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t80 = dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 36);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 36);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FF6B23"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t85 = dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 38);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 38);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FF6B23"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t90 = dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 39);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 39);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FF6B23"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t95 = dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 41);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 41);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FF6B23"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t100 = dialog.findViewById(R.id.t100);
        // t100 gives the largest size, 43 sp. Sizes apply to both the edit text and the preview,
        // so the cropped bitmap reflects the chosen size.
        t100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 43);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 43);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FF6B23"));
            }
        });

        // Set again after the listeners are built. The watcher is attached on the next line, so
        // this assignment does not pass through it.
        JPE_Zone_Quotes.setText(msg);

        // Each watcher callback copies the whole edit text into the preview. beforeTextChanged
        // still sees the old text, so the two later calls are what leave the preview showing the
        // new text.
        etForEnterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
                Log.println(Log.ASSERT,"tvEnterText",etForEnterText.getText().toString()+"--");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }
        });

        // With text present, the preview is cropped and added to stickerview1 as a bitmap sticker;
        // with no text, the dialog just closes without a toast.
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etForEnterText.getText().toString().equals("")) {
                    // Captured only when there is text: an empty preview has nothing to crop to.
                    finalBitmapText = getMainFrameBitmap_Quotes();
                    BitmapDrawable quoteDrawable = new BitmapDrawable(getResources(), finalBitmapText);
                    if (textValue == 0) {
                        textSticker = new TextSticker(India_PFG_PhotoFrame_Activity.this);
                    }else{
                        textSticker = textStickerEdit;
                    }
                    // textSticker's text, alignment and black color are set here, but the frame
                    // shows the cropped bitmap, so these values do not appear on it.
                    textSticker.setText(etForEnterText.getText().toString());
                    Log.e("#Qutes_ent","Hello"+String.valueOf(textSticker));
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    // The rendered quote bitmap is what gets placed on the frame
                    stickerview1.addSticker(new DrawableSticker(quoteDrawable));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the same bottom editor layout for free text, with tvEnterText as the preview and no
     * preset text. It follows showDialog_Quote's flow for colors, backgrounds, fonts, sizes and
     * the done crop.
     */
    public void showDialog(final Activity context) {



        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.jan_26_text_bg);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);



        etForEnterText = dialog.findViewById(R.id.etForEnterText);
        number_=dialog.findViewById(R.id.number_);
        final ImageView close = dialog.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Animation animationSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);

                close.startAnimation(animationSlideDown);
                dialog.dismiss();

            }

        });

        // Color grid with the same seven-column layout and the same empty-text refusal as in the
        // quote dialog.
        color_recycler1 = dialog.findViewById(R.id.color_recycler1);

        RecyclerView.LayoutManager colorLayoutManager = new GridLayoutManager(this, 7);
        color_recycler1.setLayoutManager(colorLayoutManager);
        India_PFG_Color_adpter colorAdapter = new India_PFG_Color_adpter(color_arr, this);
        color_recycler1.setAdapter(colorAdapter);

        color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {


                if (etForEnterText.getText().toString().equals("")) {
                    Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    // tvEnterText is read here at tap time. By then the lookup near the end of
                    // this method has run.
                    tvEnterText.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    colorValue = ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]);
                }


            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        JPE_Zone_bg_color_recycler1 = dialog.findViewById(R.id.bg_color_recycler1);
        RecyclerView.LayoutManager bgLayoutManager = new GridLayoutManager(this, 7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(bgLayoutManager);
        India_PFG_Background_bg_Adapter bgAdapter = new India_PFG_Background_bg_Adapter(color_arr, this);
        JPE_Zone_bg_color_recycler1.setAdapter(bgAdapter);

        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_bg_color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {


                // Background taps follow the quote dialog's rules: position 0 gives the
                // transparent drawable, other positions a color resource, and only non-zero
                // choices update position1.
                bg_color = 1;
                if (position == 0) {
                    tvEnterText.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                } else {
                    tvEnterText.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    position1=position;
                }




            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        JPE_Zone_gvFontList = dialog.findViewById(R.id.gvFontList);
        LinearLayoutManager horizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        JPE_Zone_gvFontList.setLayoutManager(horizontalLayout);
        // fontList is replaced by a new list on each call, so the adapter built next holds this
        // dialog's list.
        listFonts("fonts");
        India_PFG_Font_Adapter fontAdapter = new India_PFG_Font_Adapter(this, fontList);
        JPE_Zone_gvFontList.setAdapter(fontAdapter);

        JPE_Zone_gvFontList.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_gvFontList, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));


            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Sizes mirror the quote dialog: 5 and 10 sp for t5 and t10, then 12 up to 43 sp for t15
        // to t100.
        t5= dialog.findViewById(R.id.t5);
        t5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 5);
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 5);

                t5.setTextColor(Color.parseColor("#FF6B23"));
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t10= dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 10);
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 10);

                t10.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t15= dialog.findViewById(R.id.t15);
        // t15 sets 12 sp on both the preview and the edit text, so the two stay the same size.
        t15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 12);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 12);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FF6B23"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t20= dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 14);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 14);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FF6B23"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t25= dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 16);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 16);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FF6B23"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t30= dialog.findViewById(R.id.t30);
        // t30 sets 19 sp. As in every size handler here, its label turns #FF6B23 and the rest turn
        // white.
        t30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 19);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 19);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FF6B23"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t35= dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 20);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 20);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FF6B23"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t40= dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 22);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 22);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FF6B23"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t45= dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 24);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 24);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FF6B23"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t50= dialog.findViewById(R.id.t50);
        // t50 sets 26 sp, matching the quote dialog's t50.
        t50.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 26);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 26);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FF6B23"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t55= dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 28);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 28);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t60= dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 29);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 29);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FF6B23"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t65= dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 30);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 30);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FF6B23"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t70= dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 32);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 32);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FF6B23"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t75= dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 34);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 34);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FF6B23"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t80= dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 36);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 36);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FF6B23"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t85= dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 38);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 38);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FF6B23"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t90= dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 39);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 39);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FF6B23"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t95= dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 41);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 41);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FF6B23"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t100= dialog.findViewById(R.id.t100);
        // t100 sets 43 sp, the largest size in the row.
        t100.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 43);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 43);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FF6B23"));
            }
        });

        // This lookup must stay before dialog.show. The color, background, font, size and watcher
        // handlers above all read tvEnterText when they fire.
        tvEnterText = dialog.findViewById(R.id.tvEnterText);

        // Mirrors the edit text into tvEnterText the same way as in the quote dialog.
        // afterTextChanged is the last callback and leaves the final text in place.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                tvEnterText.setText(etForEnterText.getText().toString());


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                tvEnterText.setText(etForEnterText.getText().toString());


            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEnterText.setText(etForEnterText.getText().toString());


            }
        };
        etForEnterText.addTextChangedListener(textWatcher);
        ivDoneForEnterText = dialog.findViewById(R.id.ivDoneForEnterText);
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text adds nothing, says so and closes the dialog.
                if (!etForEnterText.getText().toString().equals("")) {
                    // The bitmap is held in the static finalBitmapText, which stays referenced
                    // after the dialog closes.
                    finalBitmapText = getMainFrameBitmap_Text();

                    Drawable finalDrawable = new BitmapDrawable(getResources(), finalBitmapText);
                    if (textValue == 0) {

                        textSticker = new TextSticker(India_PFG_PhotoFrame_Activity.this);

                    } else {
                        textSticker = textStickerEdit;
                    }
                    // textSticker gets the text, center alignment and black color, but the sticker
                    // added to the frame is the cropped bitmap.
                    textSticker.setText((etForEnterText.getText()).toString());
                    Log.e("#text_enter", "" + textSticker );

                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    stickerview1.addSticker(new DrawableSticker(finalDrawable));


                } else {
                    Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();


            }
        });
        dialog.show();
    }

    /**
     * This builds paths of the form "folder/name" for assets under folder. If listing throws
     * IOException, fontList stays empty.
     */
    public final void listFonts(String folder) {
        // A new list on each call, so an adapter built from an earlier call keeps its old list.
        fontList = new ArrayList<>();

        fontList.clear();
        String[] list = null;
        try {
            // AssetManager.list returns the bare entry names inside folder. The loop adds the
            // "folder/" prefix that Typeface.createFromAsset needs.
            list = getResources().getAssets().list(folder);
            if (list != null) {

                for (int i = 0; i < list.length-1; ++i) {
                    fontList.add(folder + "/" + list[i]);

                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies tvEnterText's drawing cache and crops it to the box around its non-transparent
     * pixels, reading each pixel with getPixel on the calling thread. The preview must have a
     * non-zero laid-out size, since an empty drawing cache leaves nothing to copy.
     */
    public final Bitmap getMainFrameBitmap_Text() {
        tvEnterText.setDrawingCacheEnabled(true);
        Log.println(Log.ASSERT, "tvEnterText__",  tvEnterText+ "--");
        Bitmap snapshot = Bitmap.createBitmap(tvEnterText.getDrawingCache());
        snapshot.setConfig(Bitmap.Config.ARGB_8888);
        tvEnterText.setDrawingCacheEnabled(false);

        int left, right, top, bottom;
        left = right = top = bottom = 0;

        int height = snapshot.getHeight();
        int width = snapshot.getWidth();

        left = right = top = bottom = 0;
        // The margins start at full width and height, and each opaque pixel can only lower them.
        bottom = height;
        right = width;
        top = height;
        left = width;

        // Find the margins around the non-transparent pixels so the result is cropped to the text
        int x, y;
        // left ends as the smallest opaque x, top as the smallest opaque y, right as width minus
        // the largest opaque x, and bottom as height minus the largest opaque y. For width 100
        // with opaque columns 10 to 89, left is 10 and right is 11, so the crop starts at x 10 and
        // is 100 - 10 - 11 = 79 wide.
        for (x = 0; x < width; x++) {
            for (y = 0; y < height; y++) {
                if (snapshot.getPixel(x, y) != Color.TRANSPARENT) {
                    if (left < (x + 0))
                        left = left;
                    else
                        left = x + 0;
                    // right is measured from the right edge as width - x, so a larger x gives a
                    // smaller right.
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

        // The crop rectangle starts at (left, top) and spans width - left - right by height - top
        // - bottom pixels of the snapshot.
        return Bitmap.createBitmap(snapshot, left, top, width - left - right,
                height - top - bottom);
    }


    /**
     * Same capture and crop as getMainFrameBitmap_Text, applied to JPE_Zone_Quotes. The quote done
     * handler calls it only when the edit text is non-empty.
     */
    public final Bitmap getMainFrameBitmap_Quotes() {

        JPE_Zone_Quotes.setDrawingCacheEnabled(true);
        Log.println(Log.ASSERT, "tvEnterText__",  JPE_Zone_Quotes+ "--");
        Bitmap snapshot = Bitmap.createBitmap(JPE_Zone_Quotes.getDrawingCache());
        snapshot.setConfig(Bitmap.Config.ARGB_8888);
        JPE_Zone_Quotes.setDrawingCacheEnabled(false);

        int left, right, top, bottom;
        left = right = top = bottom = 0;

        int height = snapshot.getHeight();
        int width = snapshot.getWidth();

        left = right = top = bottom = 0;
        bottom = height;
        right = width;
        // Same margin seeding as in getMainFrameBitmap_Text. A fully transparent quote view also gives
        // a negative crop size.
        top = height;
        left = width;

        // Find the margins around the non-transparent pixels so the result is cropped to the quote
        int x, y;
        // Rows follow the same rule as columns: for height 50 with opaque rows 5 to 44, top is 5
        // and bottom is 50 - 44 = 6, giving a crop 50 - 5 - 6 = 39 tall.
        for (x = 0; x < width; x++) {
            for (y = 0; y < height; y++) {
                if (snapshot.getPixel(x, y) != Color.TRANSPARENT) {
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

        // The returned bitmap is what the quote done handler stores in finalBitmapText and places
        // on the frame.
        return Bitmap.createBitmap(snapshot, left, top, width - left - right,
                height - top - bottom);
    }



    /**
     * Returns the index, in the singleton's full quote list, of the first entry whose id equals
     * item's id, skipping null entries. 0 is returned both for a match at index 0 and for no
     * match. loadLike uses the result only for logging.
     */
    public final int getFullArrayPos(India_PFG_ItemQuotes item){
        for(int i=0;i<India_PFG_MySingleton.getInstance().getQuotes().size();i++){
            if(India_PFG_MySingleton.getInstance().getQuotes().get(i)!=null) {
                if (India_PFG_MySingleton.getInstance().getQuotes().get(i).getId().equals(item.getId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Sends a "get_quotes_download" request for id when connected. Without a connection nothing is
     * sent, and the reply handler does nothing with the result.
     */
    public final void loadDownload(String id){
        if (JPE_Zone_methods.isConnectingToInternet()) {

            India_PFG_LoadQuotes downloadTask = new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayListQuotes, int off) {



                }
            }, JPE_Zone_methods.getAPIRequest("get_quotes_download", 0, id, "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", null));
            downloadTask.execute();
        }
    }

    /**
     * Errors from the back handling, including OutOfMemoryError, are caught and dropped here.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            finish();
        } catch (Exception e) {
        }catch (OutOfMemoryError oe){}
    }

    /**
     * Saves the watermarked layout off the UI thread. onPreExecute shows a progress dialog and
     * captures the layout; doInBackground reports the download, writes the image and broadcasts a
     * scan request; onPostExecute closes the dialog, scans again and opens the share screen.
     */
    public class AsyncTaskRunner extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;

        /**
         * Private, so only this activity can create it; the watermark choice in ADDWaterDialog is
         * where it is started.
         */
        private AsyncTaskRunner() {}

        @Override
        public File doInBackground(File... params) {
            try {
                // Only online frames have an item to report the download of; pos indexes
                // JPE_Zone_arrayList.
                if (type.equals("online"))
                    loadDownload(JPE_Zone_arrayList.get(pos).getId());

                Log.e("#Asy_2", String.valueOf(params));
                // bitmap was copied from the drawing cache on the UI thread in onPreExecute.



                root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString();
                // Same folder and naming as saveimg: Pictures/<app name>, then the app name, the
                // current milliseconds and ".jpg".
                myDir = new File(root + "/" + getString(R.string.app_name));
                Log.println(Log.ASSERT, "myDir", myDir+ "--");
                myDir.mkdirs();
                Log.e("#Asy_3", String.valueOf(myDir));

                file = new File(myDir, getString(R.string.app_name) + System.currentTimeMillis() + ".jpg");
                filepath=file.getPath();
                if (file.exists())
                    file.delete();
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    Log.e("#Asy_4", String.valueOf(filepath));
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Writes the bitmap captured in onPreExecute. PNG ignores the quality
                        // value 10, so the output is lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                    }
                    // IMAGE_FOR_SHARE is assigned from this worker thread, before onPostExecute
                    // opens the share screen that reads it.
                    India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed write is reported and nothing is scanned or shared.
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), getString(R.string.please_try_again), Toast.LENGTH_SHORT).show());
                    return null;
                }
                Log.e("#Asy_5", "String.valueOf(filepath)");

                // This broadcast and the MediaScannerConnection call in onPostExecute both ask for
                // the same file to be indexed.
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanFileIntent.setData(Uri.fromFile(new File(filepath)));
                sendBroadcast(scanFileIntent);
            }catch (OutOfMemoryError oe){
                runOnUiThread(() -> Toast.makeText(getApplicationContext(),"Out Of Memory",Toast.LENGTH_SHORT).show());
                return null;
          }
            // A failed write or a memory error returns null above, and onPostExecute then neither
            // scans nor shares.
            return file;
        }

        @Override
        public void onPreExecute() {
            // Not cancelable, so the user waits for the save to finish before the screen can be
            // used again.
            progressDialog = new ProgressDialog(India_PFG_PhotoFrame_Activity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The layout is captured here on the UI thread; the copy outlives the cache, so
            // doInBackground only writes it.
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
            JPE_Zone_savelayout.setDrawingCacheEnabled(false);
        }


        @Override
        public void onPostExecute(File savedFile) {


            progressDialog.dismiss();
            // The drawing cache is turned back on here and left on after the task ends.
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            Log.e("#Asy_1", String.valueOf( savedFile));
            if (savedFile == null)
                return;


            // The scan's completion callback is empty, so the share screen opens without waiting
            // for the scan to finish.
            MediaScannerConnection.scanFile(India_PFG_PhotoFrame_Activity.this,
                    new String[]{savedFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Save", Toast.LENGTH_SHORT).show();

                    // filepath was set in doInBackground. AsyncTask makes writes made there
                    // visible to onPostExecute on the UI thread.
                    Intent i = new Intent(getApplicationContext(), India_PFG_ShareActivity.class);
                    i.putExtra("parth", filepath);
                    startActivity(i);

        }

    }
}
