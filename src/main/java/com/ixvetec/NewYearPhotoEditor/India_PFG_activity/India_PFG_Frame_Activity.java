/*
 * Shows a one-column list of frame images for one category, loaded page by page from a server
 * through India_PFG_LoadQuotes, with the bundled image1 drawables as the fallback when there is no
 * connection or a load fails. onCreate reads the category extras, loads a random banner ad and
 * requests the first page; an endless scroll listener then calls loadQuotesByCat again for each
 * later page until isOver is set. Each page is appended to the static arrayList and arrayListTemp,
 * which setAdapter gives to the list adapter and which the tap handlers and the static
 * loadDownload read by position. A tap stores the selection in static fields and, for server
 * items, sends a view request and a download request. Back opens the category screen in place of
 * the default behaviour.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_EndlessRecyclerViewScrollListener_Staglayout;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_RecyclerTouchListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_Castomlistadapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.RequestBody;

public class India_PFG_Frame_Activity extends Activity {

    /**
     * Static lists for the server items, so the static loadDownload and other classes can reach
     * them. arrayList is the list shown and indexed by tap position, and arrayListTemp receives
     * the same items. setdata replaces both with new empty lists in each onCreate.
     */
    public static ArrayList<India_PFG_ItemQuotes> arrayList, arrayListTemp;
    /**
     * Static because loadDownload is static and needs the connection check and request builder;
     * setdata creates it before any load runs.
     */
    public static India_PFG_Methods JPE_Zone_methods;
    public CircularProgressBar JPE_Zone_progressBar;
    public LinearLayout JPE_Zone_ll_empty;
    public RecyclerView JPE_Zone_recycleview;
    public String cattype;

    /**
     * isScroll turns true once the scroll listener starts a load, and setAdapter reads it to
     * decide between rebuilding and refreshing. isOver is set when a page comes back empty or a
     * load fails, and after that the scroll listener only hides the progress bar.
     */
    public Boolean isScroll = false, isOver = false;
    /**
     * Starts at 0. loadQuotesByCat sends the category image requests when it is 0 and the text
     * request with the fixed category otherwise.
     */
    public int position;
    /**
     * Page number sent with the next request. It starts at 1 and goes up by one only after a
     * non-empty page has been appended.
     */
    public int page = 1;

    public India_PFG_AdapterImageQuotes JPE_Zone_adapterImageQuotes;
    /**
     * Built with image1 in onCreate but not attached there; setofflineadapter replaces it with a
     * new instance and attaches that.
     */
    public India_PFG_Castomlistadapter JPE_Zone_adapter;
    /** The list's one touch listener, for the adapter it shows. */
    public India_PFG_RecyclerTouchListener JPE_Zone_touchListener;
    /**
     * Category id from the intent extras. It is sent with the category requests and copied to
     * India_PFG_Utils.frame_catid on an online tap.
     */
    public static String catid;
    /**
     * Set to "online" or "offline" by the matching tap handler.
     */
    public String type;
    /**
     * Position of the last tapped item, in either list. The loadDownload callback reads arrayList
     * at this index.
     */
    public static int real_pos;
    public String cateName;
    /**
     * The ten bundled frame drawables that the offline adapter shows.
     */
    public static int[] image1 = {


            R.drawable.jan_26_flr_1,
            R.drawable.jan_26_flr_3,
            R.drawable.jan_26_flr_6,
            R.drawable.jan_26_flr_7,
            R.drawable.jan_26_flr_9,
            R.drawable.jan_26_flr_2,
            R.drawable.jan_26_flr_4,
            R.drawable.jan_26_flr_5,
            R.drawable.jan_26_flr_8,
            R.drawable.jan_26_flr_10

    };


    /**
     * Gives the window an 800 ms fade as its enter transition; onCreate calls it after
     * setContentView.
     */
    public final void setupWindowAnimations() {
        Transition fade = new Fade();
        fade.setDuration(800);
        getWindow().setEnterTransition(fade);
    }
    /**
     * Replaced on each loadBanner call. The lifecycle methods check it for null because loadBanner
     * runs inside onCreate's try block and may not have been reached.
     */
    public AdView adView ;
    public FrameLayout adContainerView;

    /**
     * The three banner ad unit ids, read from preferences when the activity instance is
     * constructed; loadBanner picks one of them at random.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(),India_PFG_PREFPreference_Manager.getAdmobBanner2(),
            India_PFG_PREFPreference_Manager.getAdmobBanner3()};

    public int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to run before setContentView, so the title removal
        // and fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.jan_26_activity_frame);
        setupWindowAnimations();

        // Any exception during setup is printed and the rest of setup is skipped. For example, an
        // intent with no extras makes getExtras() return null, so nothing is loaded and no scroll
        // listener is added.
        try {
            adContainerView = findViewById(R.id.ad_view_container);

            // adContainerView must be found before loadBanner uses it. setdata must run before
            // loadQuotesByCat because it creates JPE_Zone_methods and the two lists.
            loadBanner();
            setdata();
            JPE_Zone_recycleview = findViewById(R.id.recycleview);
            JPE_Zone_adapter = new India_PFG_Castomlistadapter(this, image1);
            // A span count of 1 gives a single column. The same manager is handed to the scroll
            // listener.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            JPE_Zone_recycleview.setLayoutManager(gridLayoutManager);

            catid = getIntent().getExtras().getString("catid");
            cattype = getIntent().getExtras().getString("cattype");
            cateName = getIntent().getExtras().getString("catName");

            // The first request uses page 1, because page has not been incremented yet.
            loadQuotesByCat();

            JPE_Zone_recycleview.addOnScrollListener(new India_PFG_EndlessRecyclerViewScrollListener_Staglayout(gridLayoutManager) {
                // The page argument from the listener is only logged. The request always uses the
                // activity's own page field.
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    Log.e("#load_scroll",page+"-"+totalItemsCount);
                    if (!isOver) {
                        // A zero delay still posts the work to the current thread's message queue,
                        // so the load runs after this scroll callback returns instead of inside
                        // it.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isScroll = true;
                                loadQuotesByCat();
                                JPE_Zone_progressBar.setVisibility(View.VISIBLE);
                            }
                        }, 0);
                    } else {
                        // Once isOver is set, no further requests are made from scrolling.
                        JPE_Zone_progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBanner() {

        Random random = new Random();

        // nextInt(3) yields 0, 1 or 2, one index for each of BannerAD's three entries; a result of
        // 2 picks the id from getAdmobBanner3.
        int index = random.nextInt(3);
        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[index]);

        // Clearing the container first keeps repeated calls from stacking several ad views.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size and unit id are both set before loadAd, as the Mobile Ads SDK requires.
        adView.setAdSize(AdSize.LARGE_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // The listener is attached after loadAd has been called. A failure is only logged, and no
        // other ad unit is tried.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.println(Log.ASSERT,"Error","errior"+loadAdError);
            }
        });
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and, in onDestroy, destroyed before
        // super.onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Finds the progress and empty views, creates the shared helper, applies its RTL and status
     * bar settings to the window, and resets both static lists so a new activity starts with no
     * items.
     */
    public final void setdata() {

        JPE_Zone_progressBar = findViewById(R.id.pb_quote_by_cat);
        JPE_Zone_ll_empty = findViewById(R.id.ll_empty);

        JPE_Zone_methods = new India_PFG_Methods(this);
        JPE_Zone_methods.forceRTLIfSupported(getWindow());
        JPE_Zone_methods.setStatusColor(getWindow());

        arrayList = new ArrayList<>();
        arrayListTemp = new ArrayList<>();
    }

    /**
     * Builds the request for the current page and starts the load, with the bundled frames as the
     * fallback when there is no connection. Exceptions are printed and leave the screen as it was.
     */
    public final void loadQuotesByCat() {
        try {


            if (JPE_Zone_methods.isConnectingToInternet()) {

                RequestBody paramObject;

                if (position == 0) {

                    // India_PFG_Utils.pass_int2 equal to 101 selects "get_image_quotes_cat_id",
                    // and any other value selects "get_image_quotes_cat_id1". The branch taken is
                    // recorded in pass_int3 as 101 or 102.
                    if(India_PFG_Utils.pass_int2 == 101) {

                        Log.e("#pass101",String.valueOf(India_PFG_Utils.pass_int2));

                        India_PFG_Utils.pass_int3 = 101;


                        // Only page and catid vary from call to call; the other arguments stay
                        // empty apart from the current user's id from
                        // India_PFG_Constants.itemUser.
                        paramObject = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id", page, "", "", "", catid, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                    }
                    else {


                        Log.e("#pass102",String.valueOf(India_PFG_Utils.pass_int2));

                        India_PFG_Utils.pass_int3 = 102;

                        paramObject = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id1", page, "", "", "", catid, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                    }


                } else {

                    // Passes the literal "17" where the category requests pass catid.
                    paramObject = JPE_Zone_methods.getAPIRequest("get_text_quotes_cat_id", page, "", "", "", "17", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                }

                new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                    public void onStart() {

                        // Only before anything has loaded does it hide the list and the empty view
                        // behind the progress bar. Later pages keep the list visible while the
                        // scroll listener shows the progress bar.
                        if (arrayList.size() == 0) {
                            arrayList.clear();
                            JPE_Zone_recycleview.setVisibility(View.GONE);
                            JPE_Zone_ll_empty.setVisibility(View.GONE);
                            JPE_Zone_progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    // The arrayList parameter holds this page's items and hides the static field
                    // of the same name, which is why the static list is written through the class
                    // name below.
                    public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList, int total) {
                        // A first value of "1" means the call completed. Within that, verifyStatus "-1"
                        // and "-2" are user-verification failures that show a dialog and switch to
                        // offline frames.
                        if (success.equals("1")) {
                            if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                                if (verifyStatus.equals("-2")) {
                                    India_PFG_Frame_Activity.JPE_Zone_methods.getInvalidUserDialog(message);
                                    setofflineadapter();
                                } else {
                                    India_PFG_Frame_Activity.JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                    setofflineadapter();
                                }
                            } else if (arrayList.size() == 0) {
                                isOver = true;
                                setEmpty(isOver, getString(R.string.err_no_quotes_found));
                            } else {
                                // The page goes into both static lists. Then page moves on, for
                                // example from 1 to 2, so the next scroll asks for page 2.
                                arrayListTemp.addAll(arrayList);
                                for (int i = 0; i < arrayList.size(); i++) {
                                    India_PFG_Frame_Activity.arrayList.add(arrayList.get(i));
                                }
                                page++;
                                setAdapter();
                            }
                            JPE_Zone_progressBar.setVisibility(View.GONE);
                            // The return skips the failure handling below, which applies only when
                            // success is not "1".
                            return;
                        }

                        // When success is anything other than "1", paging stops, the empty view is
                        // hidden and the bundled frames replace the list, even if server pages
                        // were shown before.
                        isOver = true;
                        setEmpty(false, getString(R.string.err_server));
                        setofflineadapter();
                        JPE_Zone_progressBar.setVisibility(View.GONE);
                    }
                }, paramObject).execute();
            } else {
                // Same fallback as a server failure, except that isOver is not set here.
                setEmpty(false, getString(R.string.err_internet_not_conn));
                JPE_Zone_progressBar.setVisibility(View.GONE);
                setofflineadapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the bundled image1 frames. Its touch listener replaces the one added before, online or
     * offline.
     */
    public final void setofflineadapter() {

        // Built with the application context, unlike the online adapter, which receives the
        // activity.
        JPE_Zone_adapter = new India_PFG_Castomlistadapter(getApplicationContext(), image1);
        JPE_Zone_recycleview.setAdapter(JPE_Zone_adapter);
        JPE_Zone_adapter.notifyDataSetChanged();

        JPE_Zone_recycleview.removeOnItemTouchListener(JPE_Zone_touchListener);
        JPE_Zone_recycleview.addOnItemTouchListener(JPE_Zone_touchListener = new India_PFG_RecyclerTouchListener(this, JPE_Zone_recycleview, new India_PFG_RecyclerTouchListener.ClickListener() {
            public void onLongClick(View view, int i) {
            }

            // Marks the selection as offline and clears the editor's static lists. The adapter's
            // own click opens the editor.
            public void onClick(View view, int position) {

                type = "offline";
                real_pos = position;
                India_PFG_Utils.frame_cattype = "maincat";
                India_PFG_PhotoEdit_Activity.arrayList.clear();
                India_PFG_PhotoEdit_Activity.arrayListTemp.clear();
            }
        }));
    }

    /**
     * On the first page this builds the adapter and its click handling, which replaces the offline
     * one. On later pages it only refreshes the same adapter over the shared lists.
     */
    public final void setAdapter() {
        // A result that arrives while the list shows the offline frames builds the adapter too.
        if (!isScroll || JPE_Zone_recycleview.getAdapter() != JPE_Zone_adapterImageQuotes) {
            // The new adapter receives the static arrayList and arrayListTemp. Later pages are
            // appended to those same lists, and the else branch only notifies the adapter.
            JPE_Zone_adapterImageQuotes = new India_PFG_AdapterImageQuotes(this, false, arrayList, arrayListTemp);
            JPE_Zone_recycleview.setAdapter(JPE_Zone_adapterImageQuotes);
            JPE_Zone_recycleview.removeOnItemTouchListener(JPE_Zone_touchListener);
            JPE_Zone_recycleview.addOnItemTouchListener(JPE_Zone_touchListener = new India_PFG_RecyclerTouchListener(this, JPE_Zone_recycleview, new India_PFG_RecyclerTouchListener.ClickListener() {

                public void onLongClick(View view, int i) {
                }

                // Stores the selection for the editor (type, real_pos, catid in
                // India_PFG_Utils.frame_catid and the item id in India_PFG_Constants.frame_id),
                // then sends the view and download requests. Any exception, such as a position
                // outside arrayList, is caught and dropped.
                public void onClick(View view, int position) {

                    try {

                        type = "online";
                        real_pos = position;
                        India_PFG_Utils.frame_catid = catid;
                        India_PFG_Constants.frame_id = India_PFG_Frame_Activity.arrayList.get(position).getId();
                        Log.e("#Position",String.valueOf(position));
                        // loadViewed and loadDownload each pick their endpoint from
                        // India_PFG_Utils.frm_int, and neither sends anything for a value outside
                        // 100 to 103.
                        India_PFG_Frame_Activity.this.loadViewed(position);
                        India_PFG_Frame_Activity.loadDownload(India_PFG_Frame_Activity.arrayList.get(position).getId());
                    } catch (Exception unused) {
                    }
                }
            }));
        } else {
            JPE_Zone_adapterImageQuotes.notifyDataSetChanged();
        }
        // Called after items have been added, so the list is non-empty here; setEmpty then hides
        // the empty view and shows the list.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    /**
     * Both paths show the list. The empty view shows only for a first page with no items; after a
     * failure (loaded false) the offline frames fill the list instead. message is not shown.
     */
    public final void setEmpty(Boolean loaded, String message) {
        // With loaded true and items present, only the list shows. With loaded true and no items,
        // the empty view shows above the list, for example when the first page comes back empty.
        // With loaded false, the empty view is hidden.
        if (loaded && arrayList.size() > 0) {
            JPE_Zone_ll_empty.setVisibility(View.GONE);
            JPE_Zone_recycleview.setVisibility(View.VISIBLE);
            return;
        }

        JPE_Zone_ll_empty.setVisibility(loaded ? View.VISIBLE : View.GONE);
        JPE_Zone_recycleview.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a single-item request for the tapped id when India_PFG_Utils.frm_int is 100 to 103.
     * Values 100 and 103 use "get_image_single_quotes_id1", values 101 and 102 use
     * "get_image_single_quotes_id", and any other value sends nothing. Each request also needs a
     * non-empty list, a non-null id and a connection.
     */
    public final void loadViewed(final int position) {
        try {
            if (India_PFG_Utils.frm_int == 100) {
                if (arrayList.size() != 0 && arrayList.get(position).getId() != null) {
                    Log.e("#loadview", arrayList.get(position).getId());
                    if (JPE_Zone_methods.isConnectingToInternet()) {
                        new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {


                            public void onStart() {
                            }

                            // arrayList2 holds the response items and is not read. The callback
                            // updates the static arrayList at the position captured at tap time.
                            public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList2, int total) {
                                if (success.equals("1")) {
                                    if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                                        if (verifyStatus.equals("-2")) {
                                            JPE_Zone_methods.getInvalidUserDialog(message);
                                        } else {
                                            JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    } else {
                                        // The views count is stored as a string, so it is parsed,
                                        // increased by one and stored back; for example "41"
                                        // becomes "42". This happens only when the request
                                        // succeeds and the verify status is neither -1 nor -2.
                                        arrayList.get(position).setViews(String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                        Log.e("#loadview1", arrayList.get(position).getViews());
                                        Log.e("#loadview14", arrayList.get(position).getId());
                                        Log.e("#loadview3", arrayList.get(position).getImageBig());
                                        Log.e("#loadview2", String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                    }
                                }
                            }
                        }, JPE_Zone_methods.getAPIRequest("get_image_single_quotes_id1", 0, arrayList.get(position).getId(), "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)).execute();
                    }
                }
            } else if (India_PFG_Utils.frm_int == 101) {
                if (arrayList.size() != 0 && arrayList.get(position).getId() != null) {
                    Log.e("#llloadview", arrayList.get(position).getId());
                    if (JPE_Zone_methods.isConnectingToInternet()) {
                        new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                            public void onStart() {
                            }

                            public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList2, int total) {
                                if (success.equals("1")) {
                                    if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                                        if (verifyStatus.equals("-2")) {
                                            JPE_Zone_methods.getInvalidUserDialog(message);
                                        } else {
                                            JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    } else {
                                        arrayList.get(position).setViews(String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                        Log.e("#llloadview1", arrayList.get(position).getViews());
                                        Log.e("#llloadview14", arrayList.get(position).getId());
                                        Log.e("#llloadview3", arrayList.get(position).getImageBig());
                                        Log.e("#llloadview2", String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                    }
                                }
                            }
                        }, JPE_Zone_methods.getAPIRequest("get_image_single_quotes_id", 0, arrayList.get(position).getId(), "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)).execute();
                    }
                }
            } else if (India_PFG_Utils.frm_int == 102) {
                if (arrayList.size() != 0 && arrayList.get(position).getId() != null) {
                    Log.e("#llloadview", arrayList.get(position).getId());
                    if (JPE_Zone_methods.isConnectingToInternet()) {
                        new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                            public void onStart() {
                            }

                            public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList2, int total) {
                                if (success.equals("1")) {
                                    if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                                        if (verifyStatus.equals("-2")) {
                                            JPE_Zone_methods.getInvalidUserDialog(message);
                                        } else {
                                            JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    } else {
                                        arrayList.get(position).setViews(String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                        Log.e("#llloadview1", arrayList.get(position).getViews());
                                        Log.e("#llloadview14", arrayList.get(position).getId());
                                        Log.e("#llloadview3", arrayList.get(position).getImageBig());
                                        Log.e("#llloadview2", String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                    }
                                }
                            }
                        }, JPE_Zone_methods.getAPIRequest("get_image_single_quotes_id", 0, arrayList.get(position).getId(), "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)).execute();
                    }
                }
            } else if (India_PFG_Utils.frm_int == 103) {
                if (arrayList.size() != 0 && arrayList.get(position).getId() != null) {
                    Log.e("#llloadview", arrayList.get(position).getId());
                    if (JPE_Zone_methods.isConnectingToInternet()) {
                        new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                            public void onStart() {
                            }

                            public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList2, int total) {
                                if (success.equals("1")) {
                                    if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                                        if (verifyStatus.equals("-2")) {
                                            JPE_Zone_methods.getInvalidUserDialog(message);
                                        } else {
                                            JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    } else {
                                        arrayList.get(position).setViews(String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                        Log.e("#llloadview1", arrayList.get(position).getViews());
                                        Log.e("#llloadview14", arrayList.get(position).getId());
                                        Log.e("#llloadview3", arrayList.get(position).getImageBig());
                                        Log.e("#llloadview2", String.valueOf(Integer.parseInt(arrayList.get(position).getViews()) + 1));
                                    }
                                }
                            }
                        }, JPE_Zone_methods.getAPIRequest("get_image_single_quotes_id1", 0, arrayList.get(position).getId(), "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)).execute();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it reaches the activity's state only through the static JPE_Zone_methods,
     * arrayList and real_pos. frm_int 100 and 103 use "get_quotes_download1", while 101 and 102
     * use "get_quotes_download". Unlike loadViewed, no user id is sent.
     */
    public static void loadDownload(String id) {
        Log.e("#iddd", id);
        if (India_PFG_Utils.frm_int == 100) {
            if (JPE_Zone_methods.isConnectingToInternet()) {
                new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                    public void onStart() {
                    }

                    // Only logs the result and the downloads value of the item at real_pos; no
                    // local count is changed.
                    public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList, int total) {
                        Log.e("#1iddd_sttts", success + "-" + message);
                        Log.e("#1iddd_sttts111", India_PFG_Frame_Activity.arrayList.get(real_pos).getDownloads() + "-");
                    }
                }, JPE_Zone_methods.getAPIRequest("get_quotes_download1", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
            }
        } else if (India_PFG_Utils.frm_int == 101) {
            if (JPE_Zone_methods.isConnectingToInternet()) {
                new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                    public void onStart() {
                    }

                    public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList, int total) {
                        Log.e("#1iddd_sttts", success + "-" + message);
                        Log.e("#1iddd_sttts111", India_PFG_Frame_Activity.arrayList.get(real_pos).getDownloads() + "-");
                    }
                }, JPE_Zone_methods.getAPIRequest("get_quotes_download", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
            }
        } else if (India_PFG_Utils.frm_int == 102) {
            if (JPE_Zone_methods.isConnectingToInternet()) {
                new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                    public void onStart() {
                    }

                    public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList, int total) {
                        Log.e("#1iddd_sttts", success + "-" + message);
                        Log.e("#1iddd_sttts111", India_PFG_Frame_Activity.arrayList.get(real_pos).getDownloads() + "-");
                    }
                }, JPE_Zone_methods.getAPIRequest("get_quotes_download", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
            }
        } else if (India_PFG_Utils.frm_int == 103 && JPE_Zone_methods.isConnectingToInternet()) {
            new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                public void onStart() {
                }

                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList, int total) {
                    Log.e("#1iddd_sttts", success + "-" + message);
                    Log.e("#1iddd_sttts111", India_PFG_Frame_Activity.arrayList.get(real_pos).getDownloads() + "-");
                }
            }, JPE_Zone_methods.getAPIRequest("get_quotes_download1", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                Log.e("#actt", String.valueOf(requestCode));
                try {
                    if (intent.getData() != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // The picked image is decoded from its file path into the shared
                            // India_PFG_Utils.bitmap, and pass_int is set to 100.
                            India_PFG_Utils.bitmap = BitmapFactory.decodeFile(getPathFromURI(data));
                            India_PFG_Utils.pass_int = 100;
                        }
                        return;
                    }
                    return;
                } catch (Exception | OutOfMemoryError e) {
                    Log.e("#exx", e.getMessage());
                    return;
                }
            } else if (requestCode != 122) {
                return;
            }
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            // Starts the picker for any image type, and its result comes back here under request
            // 111.
            startActivityForResult(pickIntent, 111);
        }
    }

    /**
     * Looks up the "_data" column for the content Uri and returns the first row's value, or null
     * when there is no row. A missing column makes getColumnIndexOrThrow throw, and that exception
     * passes to the caller.
     */
    public final String getPathFromURI(Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // The cursor is closed before returning on this path, whether or not a row or the
            // column was found.
            try {
                return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
            } finally {
                cursor.close();
            }
        }
        // When the query returns no cursor, a toast is shown and the caller receives null.
        Toast.makeText(this, "Cursor null" + projection, Toast.LENGTH_SHORT).show();
        return null;
    }

    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, India_PFG_Frame_main_category.class);
            startActivity(intent);
            finish();
        } catch (Exception | OutOfMemoryError unused) {
        }
    }
}
