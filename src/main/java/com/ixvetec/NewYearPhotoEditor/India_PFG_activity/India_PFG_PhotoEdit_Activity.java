/*
 * Runs the photo editing screen: the user picks a gallery photo, crops it, optionally flips it,
 * then drags, scales, rotates, filters and brightens it under a frame image before moving on.
 * Frames come from bundled drawables or from a paged server list kept in the static arrayList,
 * which the horizontal strip shows and which grows when the strip is scrolled to its end. Picking
 * a server frame downloads it with SaveTask before it is drawn. The photo passes through
 * onActivityResult in a fixed order: picker, crop (which sets gallry_bm), then the flip screen,
 * whose bitmap replaces it if one was produced. The bottom buttons share one onClick that resets
 * every icon with managecolor and then shows one tool panel. The next button snapshots the
 * composed layout into the static bitmap and opens the frame screen once the interstitial helper
 * reports that it was dismissed.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Other.India_PFG_MultiTouchListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_EndlessRecyclerViewScrollListener_Staglayout;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_RecyclerTouchListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_FrameSelectadapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_MyListAdapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_photo.India_PFG_PhotoShort123;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DrawView;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Picasso;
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
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

import okhttp3.RequestBody;

public class India_PFG_PhotoEdit_Activity extends Activity implements View.OnClickListener {


    public static Bitmap bitmap;
    public static Bitmap btm;
    public static Bitmap btm2;
    public static Bitmap btm3;
    public static Bitmap btm4;
    /**
     * Frame position taken from the launching intent, 1 if absent. It is sent on unchanged to the
     * frame screen as "position", and in offline mode onCreate also uses it once as an index into
     * offlineFrames.
     */
    public static int pos;
    public static int i;
    public static RelativeLayout photoLayout;
    public static Bitmap bitmapGallary;
    /**
     * Compared only against "online"; any other value, or a value set by setofflineadapter, takes
     * the offline paths. It is static and is rewritten by strip clicks and by offline fallbacks,
     * so the value sent onward is the latest strip state and not necessarily the intent's value.
     */
    public static String type;
    /**
     * Both are set by createFolder, which runs at the start of every onActivityResult, so
     * dest_crop exists before a crop target path is built from it.
     */
    public static File dest_cam, dest_crop;
    public static String cropPath;
    /**
     * The cropped and possibly flipped photo. Null means no photo yet: the effect and brightness
     * buttons then only show a toast. Every filter starts again from this bitmap, so filters
     * replace one another instead of stacking.
     */
    public static Bitmap gallry_bm;
    /**
     * Server frames shown by the strip in online mode; item i matches strip position i, which is
     * how clicks and loadViewed find their item. During one screen's loads, pages are only
     * appended to it, never swapped out.
     */
    public static ArrayList<India_PFG_ItemQuotes> arrayList = new ArrayList<>();
    /**
     * Holds just the most recent page from the server; a fresh list is made at the start of each
     * load and filled again in onEnd.
     */
    public static ArrayList<India_PFG_ItemQuotes> arrayListTemp = new ArrayList<>();
    /**
     * Twelve drawable ids; the last two repeat the first two.
     */
    public static int[] image1 = {R.drawable.jan_26_flr_1,
            R.drawable.jan_26_flr_2, R.drawable.jan_26_flr_3, R.drawable.jan_26_flr_4,
            R.drawable.jan_26_flr_5, R.drawable.jan_26_flr_6, R.drawable.jan_26_flr_7,
            R.drawable.jan_26_flr_8, R.drawable.jan_26_flr_9, R.drawable.jan_26_flr_10,
            R.drawable.jan_26_flr_1, R.drawable.jan_26_flr_2};
    public static String LOG_TAG = "image";
    /**
     * Starts as the intent's position and is overwritten by the position of each clicked strip
     * item.
     */
    public int real_pos;
    public Bitmap gpubits;
    public LinearLayoutManager JPE_Zone_linearLayoutManager;
    public India_PFG_MyListAdapter JPE_Zone_adapterImageQuotes;
    public GPUImageLookupFilter lookup;

    public RecyclerView JPE_Zone_recycler_frame;
    public ProgressDialog pd, pd1;
    public int cl = -1;
    public RelativeLayout JPE_Zone_savelayout;
    public India_PFG_DrawView d_image;
    public ImageView JPE_Zone_frm_image;
    /**
     * Offset from the finger's raw screen position to the view's x and y, taken at ACTION_DOWN so
     * that during a drag the finger stays over the same spot on the view.
     */
    public float xCoOrdinate, yCoOrdinate;
    public int count = 1000;

    public RelativeLayout JPE_Zone_rl_britness;
    public ImageView JPE_Zone_g_llary, effect, img_filter;

    public SeekBar JPE_Zone_sb_britness;
    public ImageView bgallary, bbritness, bnext;
    /**
     * Ten bundled frames in the order the offline strip shows them, so a strip position or an
     * offline "position" extra must be 0 to 9. The order differs from image1: index 1 is flr_3
     * here but flr_2 there.
     */
    public int[] offlineFrames = {R.drawable.jan_26_flr_1, R.drawable.jan_26_flr_3,
            R.drawable.jan_26_flr_6,
            R.drawable.jan_26_flr_7, R.drawable.jan_26_flr_9,
            R.drawable.jan_26_flr_2, R.drawable.jan_26_flr_4,
            R.drawable.jan_26_flr_5, R.drawable.jan_26_flr_8, R.drawable.jan_26_flr_10};
    public Bitmap bitmap_frame;
    /**
     * Next server page to request. It starts at 1 and rises by one after each page that has items,
     * so an empty page leaves it unchanged.
     */
    public int page = 1;
    public India_PFG_Methods JPE_Zone_methods;
    /**
     * isOver stops further scroll loads once a page comes back empty or a load fails; nothing in
     * this class sets it back to false. isScroll turns true at the first scroll load, and from
     * then on setAdapter notifies the current adapter instead of building a new one.
     */
    public Boolean isOver = false, isScroll = false;
    public RelativeLayout JPE_Zone_rlmain;
    public Uri uri_camera;


    public LinearLayout main_filter2, JPE_Zone_listFrames;

    public Animation JPE_Zone_in, JPE_Zone_out, JPE_Zone_window_in, JPE_Zone_window_out;

    public Gallery Galery_list;
    /**
     * Stays at -1 until a strip item is clicked; only then is it sent to the frame screen as the
     * "strip" extra.
     */
    public int realpos = -1;

    public GPUImage gpuimage;
    public File mFileTemp;

    /**
     * Gesture state for viewTransformation: start is where the first finger went down, mid is the
     * midpoint of two fingers, and oldDist is their spacing when the second finger touched.
     */
    public PointF start = new PointF();
    public PointF mid = new PointF();
    public float oldDist = 1f;
    public boolean isZoomAndRotate;
    public boolean isOutSide;

    /**
     * 0 is idle, 1 is a one-finger drag, 2 is a two-finger scale and rotate; ACTION_MOVE acts only
     * in modes 1 and 2.
     */
    public int mode = 0;

    /**
     * Finger coordinates saved at the second touch. Later moves only test it for null, which
     * decides whether the rotation step runs, and every down, up, pointer-up or outside event
     * clears it.
     */
    public float[] lastEvent = null;
    public float startAngle = 0f;
    public float newRot = 0f;
    public ImageView JPE_Zone_imagetest, JPE_Zone_frame_btn;
    public HorizontalScrollView filterScroll;

    public int SELECT_FILE = 0;
    /**
     * Three banner unit ids read from preferences when the activity object is constructed;
     * loadBanner uses one of them at random.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(),
            India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};

    public FrameLayout adContainerView;
    public AdView adView;
    public TextView tx1, tx2, tx3, tx4, tx5;

    /**
     * Looks up the views, starts the banner and sets up the frame strip by the "type" extra before
     * it wires the listeners. effect, frame_btn and bbritness are looked up before bindview, which
     * attaches this activity as their click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_photoedit);

        this.adContainerView = findViewById(R.id.ad_view_container);
        // adContainerView must be found first, because loadBanner adds the AdView into it.
        loadBanner();

        JPE_Zone_methods = new India_PFG_Methods(this);

        JPE_Zone_imagetest = findViewById(R.id.imagetest);
        JPE_Zone_recycler_frame = findViewById(R.id.recycler_frame);
        JPE_Zone_savelayout = findViewById(R.id.savelayout);


        bbritness = findViewById(R.id.bbritness);

        JPE_Zone_frame_btn = findViewById(R.id.frame_btn);
        JPE_Zone_rlmain = findViewById(R.id.rlchange3454);

        JPE_Zone_g_llary = findViewById(R.id.g_llary);

        JPE_Zone_listFrames = findViewById(R.id.listFrames);
        filterScroll = findViewById(R.id.filterrr);


        main_filter2 = findViewById(R.id.main_filter2);

        gpuimage = new GPUImage(this);

        JPE_Zone_rl_britness = findViewById(R.id.rlbritness);
        JPE_Zone_sb_britness = findViewById(R.id.sk_britness);

        JPE_Zone_frm_image = findViewById(R.id.image);

        photoLayout = findViewById(R.id.photosortr123);


        effect = findViewById(R.id.effect);


        Galery_list = findViewById(R.id.gview);

        bindview();


        // Defaults to 1 when the intent has no "position".
        real_pos = getIntent().getIntExtra("position", 1);

        type = getIntent().getStringExtra("type");
        // The strip's lists are static, so each editor empties them before its first load.
        arrayList.clear();
        arrayListTemp.clear();


        // The "type" extra is required here, since equals is called on it directly.
        if (type.equals("online")) {
            pos = getIntent().getIntExtra("position", 1);
            Log.e("#arrayList", "" + India_PFG_Utils.frame_catid);
            // Starts the first page load for the shared category id. The load runs asynchronously,
            // so the strip first shows an adapter over the still-empty arrayList, and setAdapter
            // later replaces it when the page arrives.
            loadQuotesByCat(India_PFG_Utils.frame_catid);
            Log.println(Log.ERROR, "#filesel", "" + India_PFG_Constants.uri_saveframe);

            // The placeholder stays in the frame view until the shared frame uri has loaded.
            Picasso.with(this)
                    .load(India_PFG_Constants.uri_saveframe)
                    .placeholder(R.drawable.jan_26_banner1)
                    .into(JPE_Zone_frm_image);

            JPE_Zone_linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            JPE_Zone_recycler_frame.setLayoutManager(JPE_Zone_linearLayoutManager);

            JPE_Zone_recycler_frame.setAdapter(new India_PFG_MyListAdapter(this, arrayList));

        } else {

            pos = getIntent().getIntExtra("position", 1);
            Log.println(Log.ASSERT, "poss_offline", pos + "new");
            // In offline mode "position" indexes offlineFrames, not image1, so it must fall in 0..9;
            // the default of 1 picks the second entry.
            bitmap_frame = BitmapFactory.decodeResource(getResources(), offlineFrames[pos]);
            JPE_Zone_frm_image.setImageBitmap(bitmap_frame);

            JPE_Zone_linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            JPE_Zone_recycler_frame.setLayoutManager(JPE_Zone_linearLayoutManager);

            // The offline strip lists offlineFrames and receives the current type.
            JPE_Zone_recycler_frame.setAdapter(new India_PFG_FrameSelectadapter(getApplicationContext(), offlineFrames, type));

        }


        // The manager is built and set again after both branches so that the endless scroll
        // listener below is given the same manager the strip actually uses.
        JPE_Zone_linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        JPE_Zone_recycler_frame.setLayoutManager(JPE_Zone_linearLayoutManager);
        JPE_Zone_recycler_frame.addOnScrollListener(new India_PFG_EndlessRecyclerViewScrollListener_Staglayout(JPE_Zone_linearLayoutManager) {
            @Override
            public void onLoadMore(final int page_, final int total_, final RecyclerView recyclerView_) {
                try {
                    Log.e("#load_scroll11", page_ + "-" + total_);
                    // Once isOver is set, reaching the end of the strip no longer asks for more.
                    if (!isOver) {

                        // A zero delay still posts the load to run later on the main thread,
                        // outside the scroll callback. isScroll is set first so that the arriving
                        // page is added through notifyDataSetChanged and does not replace the
                        // adapter.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isScroll = true;
                                loadQuotesByCat(India_PFG_Utils.frame_catid);
                            }
                        }, 0);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        JPE_Zone_recycler_frame.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_recycler_frame, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    // Both fields get the clicked position; realpos later decides whether the
                    // "strip" extra goes to the next screen.
                    real_pos = position;
                    realpos = position;
                    Log.e("#rcl_click", String.valueOf(position));

                    // Reports a view for arrayList's item at this position. With the offline strip
                    // arrayList may have no such item; that get then throws inside loadViewed's
                    // catch, and the click still goes on.
                    loadViewed(position);

                    // Online items are downloaded through SaveTask and then shown in the frame.
                    // Offline items are decoded straight from the bundled drawables at the same
                    // index. A strip that holds the server's frames takes the online branch.
                    if (JPE_Zone_recycler_frame.getAdapter() instanceof India_PFG_MyListAdapter) type = "online";
                    if (type.equals("online")) {
                        Log.e("#rcl_online", type);
                        // The id and the image URL come from arrayList at the clicked index, which
                        // matches the strip only while the strip shows arrayList.
                        String id = arrayList.get(position).getId();

                        // SaveTask downloads the large image, or reuses a copy saved earlier, and
                        // draws it into the frame view once it finishes.
                        new SaveTask("save", id, position).execute(arrayList.get(position).getImageBig1());

                    } else {
                        // The frame comes straight from the bundled drawable at the clicked index,
                        // with no network access.
                        bitmap_frame = BitmapFactory.decodeResource(getResources(), offlineFrames[position]);
                        JPE_Zone_frm_image.setImageBitmap(bitmap_frame);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Any touch on the frame brings it back to full opacity after the gallery button dimmed
        // it. Returning false leaves the event to other handling.
        JPE_Zone_frm_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                JPE_Zone_frm_image.setAlpha(1f);
                return false;
            }
        });


        JPE_Zone_g_llary.setOnTouchListener(new India_PFG_MultiTouchListener());

        // Returning true consumes every event; without consuming ACTION_DOWN, Android would send
        // the later moves and ups of the gesture elsewhere.
        JPE_Zone_g_llary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                viewTransformation(JPE_Zone_g_llary, motionEvent);
                return true;
            }
        });

        // pd cannot be dismissed with back, pd1 can; both show the same message.
        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);

        pd1 = new ProgressDialog(this);
        pd1.setMessage("loading");

        JPE_Zone_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_in);
        JPE_Zone_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_out);
        JPE_Zone_window_out = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_out);
        JPE_Zone_window_in = AnimationUtils.loadAnimation(this, R.anim.jan_26_window_in);

        // Tapping the photo area hides the controls of every India_PFG_PhotoShort123 child and the
        // filter gallery. setOnClickListener makes the layout clickable, and after the first tap
        // it is set non-clickable, so later taps reach no click listener.
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableall();
                Galery_list.setVisibility(View.GONE);
                photoLayout.setClickable(false);
            }
        });

        // The temporary file goes to the shared Pictures folder when external storage is mounted,
        // otherwise to the app's internal files folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp.jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "temp.jpg");
        }

        JPE_Zone_sb_britness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Each progress change, whether from the user or not, replaces the photo view's color
            // filter with the one setBrightness builds.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                JPE_Zone_g_llary.setColorFilter(setBrightness(progress));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * nextInt(3) gives 0, 1 or 2, and that value is used as the index into BannerAD. Earlier views
     * in the container are removed first, so only this AdView is shown.
     */
    public final void loadBanner() {
        Random random = new Random();
        int adsArry[] = {0, 1, 2};
        int randomAdsArraypositon = random.nextInt(adsArry.length);
        int adsPositon = adsArry[randomAdsArraypositon];

        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[adsPositon]);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The unit id and size are both set before loadAd, and AdView needs both before it can
        // load.
        adView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // The listener is attached after loadAd and only logs failures; a failed banner leaves an
        // empty AdView in the container.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.println(Log.ASSERT, "Error", "errior" + loadAdError);
            }
        });
    }
    /**
     * The AdView follows the activity lifecycle: paused before the activity pauses, resumed after
     * it resumes, destroyed before it is torn down.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Progress 100 is neutral. Above it, white is laid over the image with rising alpha: 150 gives
     * (50 * 255) / 100 = 127. Below it, black is drawn over the image's own pixels: 40 gives (60 *
     * 255) / 100 = 153. Progress from 0 to 200 keeps the alpha within 0 to 255, and 100 gives
     * alpha 0, so there is no change.
     */
    public static PorterDuffColorFilter setBrightness(int progress) {

        if (progress >= 100) {
            int value = (progress - 100) * 255 / 100;

            return (new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER));
        } else {
            int value = (100 - progress) * 255 / 100;

            return (new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP));
        }
    }

    // One finger drags the view, two fingers scale and rotate it.
    public final void viewTransformation(View view, MotionEvent event) {

        // Masking strips the pointer index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger causes them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // Example: the view at x 100 and the finger at raw x 250 give an offset of -150;
                // when the finger moves to raw x 300, the move places the view at 150.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = 1;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Requiring more than 10 px keeps oldDist, which the scale step divides by, away
                // from zero. Closer fingers leave the mode unchanged, so no pinch begins.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = 2;
                }

                // The starting angle of the line between the two fingers is kept in startAngle.
                // Later moves rotate the view by the change from it.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startAngle = rotation(event);

                break;
            case MotionEvent.ACTION_OUTSIDE:
                // A touch outside the view ends the gesture; moves are ignored until the next
                // ACTION_DOWN sets isOutSide false again.
                isOutSide = true;
                mode = 0;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_UP:
                isZoomAndRotate = false;
                if (mode == 1) {
                    float deltaX = event.getX() - start.x;
                    float deltaY = event.getY() - start.y;
                }

                // Setting isOutSide here makes any stray move after the last finger lifts do
                // nothing until a new gesture starts.
                isOutSide = true;
                mode = 0;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:

                if (!isOutSide) {
                    if (mode == 1) {
                        isZoomAndRotate = false;

                        // The new position is the finger's raw position plus the saved offset; a
                        // zero-length animation moves the view at once.
                        float newX = event.getRawX() + xCoOrdinate;
                        float newY = event.getRawY() + yCoOrdinate;

                        view.animate()
                                .x(newX)
                                .y(newY)
                                .setDuration(0)
                                .start();
                    }

                    if (mode == 2 && event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // The current scale is multiplied by the ratio of the present spacing
                            // to oldDist: oldDist 100, new spacing 150 and a scale of 1.0 give
                            // 1.5. X and Y always get the same value, so the aspect ratio is kept.
                            float scale = (newDist / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            // The view turns by the difference between the current finger angle
                            // and startAngle: a start of 10° and a current 40° add 30° to the
                            // view's rotation.
                            view.setRotation(view.getRotation() + (newRot - startAngle));
                        }
                    }
                }

                break;

        }

    }

    /**
     * Distance between the first two pointers, cut to a whole number before it is returned as a
     * float: fingers at (0,0) and (30,40) give 50, and a true distance of 14.9 gives 14.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * The point is filled in place with the average of the two pointers: (100,200) and (300,400)
     * give (200,300).
     */
    public final void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * atan2 gives the angle of the line from pointer 1 to pointer 0, from -180 to 180 degrees: a
     * difference of (10,10) gives 45°.
     */
    public final float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Attaches this activity as the click listener of the five toolbar buttons, so every tap goes
     * to onClick, which tells them apart by view id. The views it uses must already be looked up.
     */
    public void bindview() {
        bgallary = findViewById(R.id.bgallary);

        bnext = findViewById(R.id.bnext);

        tx1 = findViewById(R.id.tx1);
        tx2 = findViewById(R.id.tx2);

        tx3 = findViewById(R.id.tx3);
        tx4 = findViewById(R.id.tx4);
        tx5 = findViewById(R.id.tx5);

        bgallary.setOnClickListener(India_PFG_PhotoEdit_Activity.this);
        effect.setOnClickListener(India_PFG_PhotoEdit_Activity.this);

        JPE_Zone_frame_btn.setOnClickListener(India_PFG_PhotoEdit_Activity.this);
        bbritness.setOnClickListener(India_PFG_PhotoEdit_Activity.this);

        bnext.setOnClickListener(India_PFG_PhotoEdit_Activity.this);

    }

    /**
     * Puts all five icons and labels back into their unselected look; each onClick case calls it
     * first and then highlights only its own button.
     */
    public void managecolor() {

        bgallary.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_gallery));
        JPE_Zone_frame_btn.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_movie__frame));
        effect.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_effect));
        bbritness.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_opacity));
        bnext.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_next));

        tx1.setTextColor(getResources().getColor(R.color.textunsel));
        tx2.setTextColor(getResources().getColor(R.color.textunsel));
        tx3.setTextColor(getResources().getColor(R.color.textunsel));
        tx4.setTextColor(getResources().getColor(R.color.textunsel));
        tx5.setTextColor(getResources().getColor(R.color.textunsel));

    }

    @Override
    public void onClick(View v) {
        Log.e("#view", "" + v);
        switch (v.getId()) {
            case R.id.bgallary:
                Log.e("#bgallary", "bgallary");

                managecolor();
                bgallary.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_gallery_fill));
                tx1.setTextColor(getResources().getColor(R.color.select));
                // The picker starts with request code 101; the rest of this case runs at once and
                // does not wait for the pick.
                galleeryProcess();
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                Galery_list.setVisibility(View.GONE);
                JPE_Zone_listFrames.setVisibility(View.GONE);
                // The frame is dimmed to 40% so that what lies behind it shows through while the
                // photo is placed; touching the frame or pressing next restores it.
                JPE_Zone_frm_image.setAlpha(0.4f);

                if (d_image != null) {
                    d_image.setIs_touch("false");
                }

                filterScroll.setVisibility((View.GONE));
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;

            case R.id.frame_btn:
                managecolor();
                JPE_Zone_frame_btn.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_frame_fill));
                tx2.setTextColor(getResources().getColor(R.color.select));
                // Requests the page at the current page counter, so repeated presses append
                // further pages to arrayList instead of loading the first page again.
                arrayListTemp.clear();
                loadQuotesByCat(India_PFG_Utils.frame_catid);
                JPE_Zone_recycler_frame.setVisibility(View.VISIBLE);
                JPE_Zone_listFrames.setVisibility(View.VISIBLE);
                filterScroll.setVisibility((View.GONE));
                JPE_Zone_rl_britness.setVisibility(View.GONE);
                break;


            case R.id.effect:
                managecolor();
                effect.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_effect_fill));
                tx3.setTextColor(getResources().getColor(R.color.select));

                JPE_Zone_listFrames.setVisibility(View.GONE);

                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                // Filters need the cropped photo; without it only the toast appears.
                if (gallry_bm != null) {
                    addFilter();
                    // The filter strip is rebuilt on every press but only shown if it was hidden;
                    // when it is already visible it stays as it is.
                    if (filterScroll.getVisibility() == View.GONE) {
                        filterScroll.setVisibility(View.VISIBLE);
                        Galery_list.setVisibility(View.GONE);

                    } else {

                        JPE_Zone_rl_britness.setVisibility(View.GONE);

                    }
                } else {
                    Toast.makeText(this, "Choose Image First..", Toast.LENGTH_SHORT).show();
                }
                if (d_image != null) {
                    d_image.setIs_touch("false");
                }

                JPE_Zone_rl_britness.setVisibility(View.GONE);

                break;


            case R.id.bbritness:
                managecolor();
                bbritness.setImageDrawable((getResources().getDrawable(R.drawable.jan_26_opacity_fill)));
                tx4.setTextColor(getResources().getColor(R.color.select));

                // The brightness panel toggles on each press while a photo exists, and disableall
                // first hides the photo item controls.
                if (gallry_bm != null) {
                    disableall();
                    if (JPE_Zone_rl_britness.getVisibility() == View.GONE) {
                        JPE_Zone_rl_britness.setVisibility(View.VISIBLE);
                        Galery_list.setVisibility(View.GONE);
                    } else {
                        JPE_Zone_rl_britness.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "Choose Image First..", Toast.LENGTH_SHORT).show();
                }
                if (d_image != null) {
                    d_image.setIs_touch("false");
                }
                JPE_Zone_listFrames.setVisibility(View.GONE);
                filterScroll.setVisibility((View.GONE));
                JPE_Zone_recycler_frame.setVisibility(View.GONE);
                break;


            case R.id.bnext:
                managecolor();
                JPE_Zone_listFrames.setVisibility(View.GONE);
                bnext.setImageDrawable(getResources().getDrawable(R.drawable.jan_26_next));
                tx5.setTextColor(getResources().getColor(R.color.select));

                // The test is on the photo view's drawable, not on gallry_bm, so any result path
                // that set an image there allows moving on.
                if (JPE_Zone_g_llary.getDrawable() == null) {
                    Toast.makeText(India_PFG_PhotoEdit_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {

                    // The saved layout is captured from the drawing cache before the cache is
                    // disabled, since disabling it drops the cached bitmap. The static bitmap is
                    // how the captured image reaches the next screen. The frame, dimmed while a
                    // photo is placed, is captured at full strength.
                    JPE_Zone_frm_image.setAlpha(1f);
                    JPE_Zone_savelayout.setDrawingCacheEnabled(true);
                    bitmap = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
                    JPE_Zone_savelayout.setDrawingCacheEnabled(false);

                    // Navigation happens only once the interstitial helper reports that it was
                    // dismissed. pos and type are passed on so the next screen knows which frame
                    // set is in use; a frame picked in the strip also goes on as its place there.
                    India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_PhotoEdit_Activity.this, new India_PFG_ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent i = new Intent(India_PFG_PhotoEdit_Activity.this, India_PFG_PhotoFrame_Activity.class);
                            i.putExtra("position", pos);
                            i.putExtra("type", type);
                            if (realpos >= 0) i.putExtra("strip", realpos);
                            Log.e("#jpg", "" + pos);
                            Log.e("#jpg", "jpg");
                            startActivity(i);
                        }
                    });
                }
                break;

            default:
                break;


        }

    }


    /**
     * Request code 101 tells onActivityResult to send the picked image on to cropping.
     */
    public final void galleeryProcess() {

        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);


    }


    /**
     * Makes the crop and camera folders under the shared Pictures folder, in a subfolder named
     * after the app, when they are missing.
     */
    public final void createFolder() {

        dest_crop = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_name) + "/.Crop Folder");
        if (!dest_crop.exists()) {
            dest_crop.mkdirs();
        }
        dest_cam = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_name) + "/.Camera Folder");
        if (!dest_cam.exists()) {
            dest_cam.mkdirs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, so dest_crop and dest_cam are set before any branch uses them.
        createFolder();

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = Bitmap.Config.RGB_565;

        // A cancelled pick or a pick without data skips cropping, and the photo stays as it was.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Uri imgUri = data.getData();
            Log.println(Log.ASSERT, "1_data", imgUri + "--");

            // The current time in milliseconds names the crop file, so each crop gets a new file;
            // a file with the same name is deleted first.
            String name = Calendar.getInstance().getTimeInMillis() + ".jpg";
            File croppath = new File(dest_crop, name);
            cropPath = dest_crop + "/" + name;
            if (croppath.exists()) {
                croppath.delete();
            }

            // With free-style cropping off the user cannot drag the crop box freely; UCrop returns
            // its result with UCrop.REQUEST_CROP.
            UCrop.Options options = new UCrop.Options();
            options.setFreeStyleCropEnabled(false);
            options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            UCrop.of(imgUri, Uri.fromFile(new File(dest_crop, name)))
                    .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                    .withOptions(options)
                    .start(this);
        }

        // Here the bitmap comes from the result's "data" extra; it is added to the media store and
        // shown. gallry_bm is not set on this path, so effect and brightness still ask for an
        // image.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            bitmapGallary = (Bitmap) data.getExtras().get("data");

            uri_camera = getImageUri(getApplicationContext(), bitmapGallary);

            JPE_Zone_g_llary.setImageBitmap(bitmapGallary);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri imgUri = UCrop.getOutput(data);
            try {
                gallry_bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Clearing the shared flip bitmap before the flip screen starts means a bitmap left
            // from an earlier flip is never taken for this one.
            India_PFG_FlipImageActivity.flipbitmap = null;
            startActivityForResult(new Intent(India_PFG_PhotoEdit_Activity.this, India_PFG_FlipImageActivity.class), 122);

        } else if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            if (India_PFG_FlipImageActivity.flipbitmap != null) {
                gallry_bm = India_PFG_FlipImageActivity.flipbitmap;
                JPE_Zone_g_llary.setImageBitmap(gallry_bm);
            } else {
                JPE_Zone_g_llary.setImageBitmap(gallry_bm);
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 into memory, then inserts the bitmap into the
     * media store under the title "Title" and parses the returned string as the Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null));
    }

    /**
     * This method is static and reads the static photoLayout, so it only affects views from the most
     * recently created instance of this activity.
     */
    public static void disableall() {
        for (int i = 0; i < photoLayout.getChildCount(); i++) {
            if (photoLayout.getChildAt(i) instanceof India_PFG_PhotoShort123) {
                ((India_PFG_PhotoShort123) photoLayout.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Reports a view of the item at pos to the server, using action "get_image_single_quotes_id1"
     * and the user's id. Without a connection it does nothing.
     */
    public final void loadViewed(final int pos) {
        try {
            if (JPE_Zone_methods.isConnectingToInternet()) {
                India_PFG_LoadQuotes loadQuotes = new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList_pass, int totalQuotes) {
                        // Any verifyStatus other than "-1" or "-2" counts as accepted, and the
                        // item's count rises locally by one, so "41" becomes "42". "-2" opens the
                        // invalid user dialog, and "-1" the verify dialog with the unauthorized
                        // access message.
                        if (success.equals("1")) {
                            if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                                arrayList.get(pos).setViews((Integer.parseInt(arrayList.get(pos).getViews()) + 1) + "");
                            } else {
                                if (verifyStatus.equals("-2")) {
                                    JPE_Zone_methods.getInvalidUserDialog(message);
                                } else {
                                    JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                }
                            }
                        }
                    }
                }, JPE_Zone_methods.getAPIRequest("get_image_single_quotes_id1", 0, arrayList.get(pos).getId(), "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null));
                loadQuotes.execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the next page of frames and appends it to arrayList. Any failure, and a missing
     * connection, switches the strip to the bundled offline frames.
     */
    public final void loadQuotesByCat(final String catId) {
        arrayListTemp = new ArrayList<>();
        RequestBody requestBody = null;
        if (JPE_Zone_methods.isConnectingToInternet()) {

            // frm_int chooses the request: 100 and 103 use "get_image_quotes_cat_id1" with catId,
            // 101 uses "get_image_quotes_cat_id" with the fixed id "37" in catId's place, and
            // every other value uses "get_image_quotes_cat_id" with catId. Each request carries
            // the page and the user's id.
            if (India_PFG_Utils.frm_int == 100) {
                Log.e("#frm_4", String.valueOf(India_PFG_Utils.frm_int));
                requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id1", page, "", "", "", catId, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);

            } else if (India_PFG_Utils.frm_int == 101) {
                Log.e("#frm_0_101", String.valueOf(India_PFG_Utils.frm_int));
                requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id", page, "", "", "", "37", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);

            } else if (India_PFG_Utils.frm_int == 102) {
                requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id", page, "", "", "", catId, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
            } else if (India_PFG_Utils.frm_int == 103) {
                requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id1", page, "", "", "", catId, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
            } else {
                requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id", page, "", "", "", catId, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);

            }

            India_PFG_LoadQuotes loadQuotes = new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                @Override
                public void onStart() {
                    // Before the first page arrives arrayList is still empty, and both lists start
                    // clean.
                    if (arrayList.size() == 0) {
                        Log.e("#onstart", String.valueOf(arrayList.size()));
                        arrayList.clear();
                        arrayListTemp.clear();
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList_pass, int totalQuotes) {
                    // An empty page ends paging by setting isOver. A page with items is copied
                    // into arrayListTemp and appended to arrayList, page moves forward, and
                    // setAdapter refreshes the strip.
                    if (success.equals("1")) {
                        if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                            if (arrayList_pass.size() == 0) {
                                isOver = true;
                                setEmpty(isOver, getString(R.string.err_no_quotes_found));
                            } else {
                                arrayListTemp.clear();
                                arrayListTemp.addAll(arrayList_pass);
                                for (int i = 0; i < arrayList_pass.size(); i++) {
                                    arrayList.add(arrayList_pass.get(i));
                                }
                                page = page + 1;
                                setAdapter();
                            }
                        } else {
                            // Both rejected statuses open a dialog and then fall back to the
                            // offline strip; the strip stays offline until a later load succeeds.
                            if (verifyStatus.equals("-2")) {
                                JPE_Zone_methods.getInvalidUserDialog(message);
                                setofflineadapter();
                            } else {
                                JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                setofflineadapter();
                            }
                        }
                    } else {
                        // Any success value other than "1" also stops paging and shows the offline
                        // frames.
                        isOver = true;
                        setEmpty(false, getString(R.string.err_server));
                        setofflineadapter();
                    }
                }
            }, requestBody);
            loadQuotes.execute();
        } else {
            setEmpty(false, getString(R.string.err_internet_not_conn));
            setofflineadapter();
        }
    }

    /**
     * Replaces the list with the bundled offlineFrames frames, and later clicks then follow the
     * offline branch.
     */
    public final void setofflineadapter() {
        // type is set before the adapter is built, because the adapter receives it and later
        // clicks test it.
        type = "offline";
        India_PFG_FrameSelectadapter mAdapter = new India_PFG_FrameSelectadapter(getApplicationContext(), offlineFrames, type);
        JPE_Zone_recycler_frame.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A new adapter is built only for a first or reset load. Scroll loads add to the same
     * arrayList that the existing adapter already holds, and that adapter is told of them.
     */
    public final void setAdapter() {
        if (!isScroll) {
            JPE_Zone_adapterImageQuotes = new India_PFG_MyListAdapter(this, arrayList);
            JPE_Zone_recycler_frame.setAdapter(JPE_Zone_adapterImageQuotes);
        } else {
            JPE_Zone_recycler_frame.getAdapter().notifyDataSetChanged();
        }
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }


    public final void setEmpty(Boolean isVisible, String errorMsg) {
        if (isVisible && arrayList.size() > 0) {
            JPE_Zone_recycler_frame.setVisibility(View.VISIBLE);
        } else {
            JPE_Zone_recycler_frame.setVisibility(View.VISIBLE);

        }
    }

    @SuppressLint("WrongConstant")
    public final void addFilter() {
        try {
            main_filter2.setVisibility(View.VISIBLE);
            main_filter2.removeAllViews();
            int[] arr = {R.drawable.jan_26_autobg_eeffect_effect_none, R.drawable.jan_26_autobg_ethumb_1, R.drawable.jan_26_autobg_ethumb_2,

                    R.drawable.jan_26_autobg_ethumb_3, R.drawable.jan_26_autobg_ethumb_4, R.drawable.jan_26_autobg_ethumb_5, R.drawable.jan_26_autobg_ethumb_6,
                    R.drawable.jan_26_autobg_ethumb_7, R.drawable.jan_26_autobg_ethumb_8, R.drawable.jan_26_autobg_ethumb_9, R.drawable.jan_26_autobg_ethumb_10,
                    R.drawable.jan_26_autobg_ethumb_11, R.drawable.jan_26_autobg_ethumb_12, R.drawable.jan_26_autobg_ethumb_13, R.drawable.jan_26_autobg_ethumb_14,
                    R.drawable.jan_26_autobg_ethumb_15, R.drawable.jan_26_autobg_ethumb_16, R.drawable.jan_26_autobg_ethumb_17, R.drawable.jan_26_autobg_ethumb_18,
                    R.drawable.jan_26_autobg_ethumb_19, R.drawable.jan_26_autobg_ethumb_20
            };
            // The bound of 21 matches the length of arr: one "none" thumbnail plus twenty filters.
            for (int i = 0; i < 21; i++) {
                Log.println(Log.ASSERT, "arr.length", 21 + "--");

                img_filter = new ImageView(this);
                // The loop index becomes the view id, and the click handler switches on it to
                // choose the filter.
                img_filter.setId(i);
                img_filter.setBackgroundResource(arr[i]);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 5, 5, 5);
                img_filter.setLayoutParams(params);
                main_filter2.addView(img_filter);

                Log.e("#main_filter2", "" + main_filter2);

                img_filter.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {

                            Log.e("#Filterex", "Hello");
                            switch (v.getId()) {

                                // Id 0 puts the unfiltered gallry_bm back into the photo view.
                                case 0:


                                    JPE_Zone_g_llary.setImageBitmap(gallry_bm);
                                    Log.e("#1gallry_bm", "" + gallry_bm);
                                    break;


                                case 1:

                                    // Each filter case follows the same steps: a lookup filter
                                    // gets its table bitmap from a drawable, GPUImage renders it
                                    // over gallry_bm off screen, and the result goes into gpubits
                                    // and the photo view. gallry_bm itself is left unchanged.
                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_effect_1));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    Log.e("#2gallry_bm", "" + gallry_bm);
                                    break;

                                case 2:

                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_2));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    Log.e("#3gallry_bm", "" + gallry_bm);
                                    break;


                                case 3:
                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_3));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);


                                    Log.e("#4gallry_bm", "" + gallry_bm);

                                    break;


                                case 4:

                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_4));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);
                                    Log.e("#5gallry_bm", "" + gallry_bm);
                                    break;

                                case 5:

                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_5));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);
                                    Log.e("#6gallry_bm", "" + gallry_bm);
                                    break;

                                case 6:
                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_6));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);


                                    Log.e("#7gallry_bm", "" + gallry_bm);
                                    break;

                                case 7:
                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_7));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);


                                    Log.e("#8gallry_bm", "" + gallry_bm);
                                    break;


                                case 8:
                                lookup = new GPUImageLookupFilter();

                                lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_8));
                                gpuimage.setFilter(lookup);

                                gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                JPE_Zone_g_llary.setImageBitmap(gpubits);


                                Log.e("#9gallry_bm", "" + gallry_bm);
                                    break;

                                case 9:
                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_9));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    Log.e("#10gallry_bm", "" + gallry_bm);
                                    break;

                                case 10:
                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_10));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;

                                case 11:

                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_11));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;

                                case 12:

                                    lookup = new GPUImageLookupFilter();

                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_12));
                                    gpuimage.setFilter(lookup);

                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;

                                case 13:
                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_13));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;


                                case 14:
                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_14));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;


                                case 15:

                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_15));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;

                                case 16:

                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_16));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;

                                case 17:

                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_17));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);

                                    break;

                                case 18:

                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_18));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);
                                    break;

                                case 19:
                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_19));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);
                                    break;
                                case 20:
                                    lookup = new GPUImageLookupFilter();
                                    lookup.setBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.jan_26_autobg_eeffect_20));
                                    gpuimage.setFilter(lookup);
                                    gpubits = gpuimage.getBitmapWithFilterApplied(gallry_bm);
                                    JPE_Zone_g_llary.setImageBitmap(gpubits);
                                    break;

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("#Filterex1", "" + e);
                        }
                    }
                });


            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("#Filterex2", "" + e);
        }
    }
    /**
     * Downloads one frame image into app storage on a worker thread, shows a progress dialog
     * meanwhile, and draws the saved file into the frame view when done. doInBackground returns
     * "1" for a new download, "2" for a file that already existed, "0" on an exception, and null
     * if cancelled during the copy.
     */
    public class SaveTask extends AsyncTask<String, String, String> {
        public URL myFileUrl;
        public File file;
        public ProgressDialog pDialog;
        public String option;
        public String qoute_id;
        public int real_pos;

        /**
         * "save" chooses the downloading message and the media scan after a download; any other
         * option gets the please-wait message.
         */
        public SaveTask(String option, String qoute_id, int real_pos) {
            this.option = option;
            this.qoute_id = qoute_id;
            this.real_pos = real_pos;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is built and shown on the main thread before the background work starts.
            pDialog = new ProgressDialog(India_PFG_PhotoEdit_Activity.this, ProgressDialog.THEME_HOLO_DARK);
            if (option.equals("save")) {
                pDialog.setMessage(getResources().getString(R.string.downloading));
            } else {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
            }
            pDialog.setIndeterminate(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                myFileUrl = new URL(params[0]);

                String path = myFileUrl.getPath();
                // The file name is the last segment of the URL path: a path ending in
                // "/frames/a12.png" gives "a12.png", so two URLs with the same last segment share
                // one file.
                String idStr = path.substring(path.lastIndexOf('/') + 1);

                File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Files");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                file = new File(dir.getPath() + java.io.File.separator + idStr);

                // An existing file is reused without any network access; a download that stops
                // part way deletes its file, so only whole files are reused.
                if (!file.exists()) {
                    // Download the frame image into the app's files folder
                    InputStream input;
                    if (params[0].contains("https://")) {
                        HttpsURLConnection conn = (HttpsURLConnection) myFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        input = conn.getInputStream();
                    } else {
                        HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        input = conn.getInputStream();
                    }

                    FileOutputStream output = new FileOutputStream(file);


                    // Copies in 4 KB chunks until read returns -1, and checks for cancellation
                    // before writing each chunk.
                    final byte data[] = new byte[1024 * 4];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        if (isCancelled()) {
                            input.close();
                            file.delete();
                            return null;
                        }
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();

                    // The media scan runs only after the output stream is closed, so it sees the
                    // complete file.
                    if (option.equals("save")) {
                        MediaScannerConnection.scanFile(India_PFG_PhotoEdit_Activity.this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                    }
                    return "1";
                } else {
                    return "2";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (file != null) file.delete();
                return "0";
            }
        }

        @Override
        public void onPostExecute(String result) {
            // Both success results draw the file into the frame view with Glide; only the toast
            // differs between a new download and an existing file.
            if (result.equals("1") || result.equals("2")) {
                switch (option) {
                    case "save":
                        if (result.equals("2")) {
                            Toast.makeText(India_PFG_PhotoEdit_Activity.this, getResources().getString(R.string.quote_already_saved), Toast.LENGTH_SHORT).show();

                            Log.e("#file", "" + file);
                            Uri finalUri = Uri.fromFile(file);
                            Log.e("#fileuri_saveframe", "" + finalUri );
                            Glide.with(India_PFG_PhotoEdit_Activity.this).load(finalUri).into(JPE_Zone_frm_image);

                        } else {
                            Toast.makeText(India_PFG_PhotoEdit_Activity.this, getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();

                            Glide.with(India_PFG_PhotoEdit_Activity.this).load(Uri.fromFile(file)).into(JPE_Zone_frm_image);
                        }
                        break;
                    default:
                        pDialog.dismiss();
                        break;
                }


            } else {
                // A failed download leaves the previous frame in place and only shows a toast.
                Toast.makeText(India_PFG_PhotoEdit_Activity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
            pDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        arrayList.clear();
        arrayListTemp.clear();
        gallry_bm = null;
        try {
            super.onBackPressed();
            finish();
        } catch (Exception e) {
            return;
        } catch (OutOfMemoryError e) {
        }
    }
}
