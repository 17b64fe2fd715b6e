/*
 * Shows a one-column scrolling list of festival frame images that are fetched from a server page
 * by page, with a banner ad loaded into its own container. onCreate loads the banner, then
 * setdata, then loadCategories, which always ends in loadQuotesByCat. Each successful batch goes
 * to setAdapter; a failure, a verify error or no connection swaps in setofflineadapter, which
 * lists ten bundled frames. The page counter, the isOver and isScroll flags and the two quote
 * lists are shared between the first load and every later load started by scrolling. Tapping an
 * online item writes its id into static fields and reports a view and a download to the server.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageFestival;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_Castomlistadapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat_Festi;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadFesti;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.RequestBody;

public class India_PFG_Frame_Festi_Activity extends Activity {

    /**
     * The ten drawable ids that the offline adapter lists; setofflineadapter and onCreate both
     * pass this array to India_PFG_Castomlistadapter.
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
            R.drawable.jan_26_flr_10,
    };
    public RecyclerView JPE_Zone_recycleview;
    public ArrayList<India_PFG_ItemCat> arrayList_image_cat;
    public ArrayList<India_PFG_ItemCat> arrayList_text_cat;



    /**
     * Each non-empty batch is appended to both lists, and both are handed to the online adapter;
     * setAdapter's click handler reads ids from the first list.
     */
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList, JPE_Zone_arrayListTemp;
    public AdView adView;
    public LinearLayout JPE_Zone_ll_empty;
    public India_PFG_Castomlistadapter JPE_Zone_adapter;
    public India_PFG_AdapterImageFestival JPE_Zone_adapterImageFestival;
    /** The list's one touch listener, for the adapter it shows. */
    public India_PFG_RecyclerTouchListener JPE_Zone_touchListener;
    public India_PFG_Methods JPE_Zone_methods;
    public CircularProgressBar JPE_Zone_progressBar;

    /**
     * isOver stops scroll loads once the server returns an empty batch or fails. isScroll becomes
     * true on the first scroll load, and nothing in this class sets it back.
     */
    public Boolean isScroll = false, isOver = false;
    /**
     * page is the 1-based page sent in the next quote request and grows by one per non-empty
     * batch. position picks image or text quotes in loadQuotesByCat and keeps its default of 0
     * unless set elsewhere. real_pos is written only by offline clicks.
     */
    public int page = 1, position, counter = 0, real_pos;
    public String type;
    public FrameLayout adContainerView;
    /**
     * Built when the instance is created, from three preference getters; loadBanner picks one of
     * these entries at random.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};

    /**
     * An 800 ms fade, applied as this window's enter transition.
     */
    public final void setupWindowAnimations() {
        Transition transition = new Fade();
        transition.setDuration(800);
        getWindow().setEnterTransition(transition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.jan_26_activity_frame_festi);
        setupWindowAnimations();
        // Any exception during setup is only printed, so a failure here leaves the screen partly
        // built, possibly without an adView; the lifecycle methods check for null because of this.
        try {
            adContainerView = findViewById(R.id.ad_view_container);
            loadBanner();
            setdata();
            JPE_Zone_recycleview = findViewById(R.id.recycleview);
            JPE_Zone_adapter = new India_PFG_Castomlistadapter(this, image1);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            JPE_Zone_recycleview.setLayoutManager(gridLayoutManager);
            arrayList_image_cat = new ArrayList<>();
            arrayList_text_cat = new ArrayList<>();
            // The category lists must exist before this call, because its callbacks clear and fill
            // them.
            loadCategories("get_cat_list__1");
            // Later pages load only through this listener. Its page argument is only logged;
            // requests use the activity's own page field.
            JPE_Zone_recycleview.addOnScrollListener(new India_PFG_EndlessRecyclerViewScrollListener_Staglayout(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    Log.e("#load_scroll", page + "-" + totalItemsCount);
                    if (!isOver) {
                        // With a delay of 0, the load runs on a later pass of the main looper
                        // rather than inside the scroll callback.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                isScroll = true;
                                loadQuotesByCat();
                            }

                        }, 0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * random.nextInt(3) returns 0, 1 or 2, one index for each of the three BannerAD entries. Any
     * previous ad view is removed from the container before the new large banner is added and its
     * request is built. A failed load is only logged.
     */
    public final void loadBanner() {
        Random random = new Random();
        int index = random.nextInt(3);
        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[index]);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(AdSize.LARGE_BANNER);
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
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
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
        // The ad view is destroyed before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * JPE_Zone_methods must already exist, so setdata has to run before this. Without a connection
     * nothing is fetched and loadQuotesByCat shows the offline frames.
     */
    public final void loadCategories(String method) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            Log.e("#methodCat", method);
            new India_PFG_LoadCat_Festi(new India_PFG_CategoryListener() {
                @Override
                public void onStart() {
                    // Both category lists are emptied when the request starts, so a repeated call
                    // does not stack results.
                    arrayList_image_cat.clear();
                    arrayList_text_cat.clear();
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemCat> arrayList_image_cat_sub, ArrayList<India_PFG_ItemCat> arrayList_text_cat_sub) {
                    // The category lists are filled only when success is "1" and verifyStatus is
                    // not "-1". A "-1" opens the unauthorized dialog, and any other success value
                    // shows a server-error toast.
                    if (getApplicationContext() != null) {
                        if (success.equals("1")) {
                            if (!verifyStatus.equals("-1")) {
                                arrayList_image_cat.addAll(arrayList_image_cat_sub);
                                arrayList_text_cat.addAll(arrayList_text_cat_sub);
                            } else {
                                JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            JPE_Zone_methods.showToast(getString(R.string.err_server));
                        }
                        // The quote load runs after every outcome, success or error, so the list
                        // is always filled one way or the other.
                        loadQuotesByCat();
                    }
                }
            }, JPE_Zone_methods.getAPIRequest(method, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        } else {
            loadQuotesByCat();
        }
    }


    public final void setdata() {
        JPE_Zone_progressBar = findViewById(R.id.pb_quote_by_cat);
        JPE_Zone_ll_empty = findViewById(R.id.ll_empty);
        JPE_Zone_methods = new India_PFG_Methods(this);
        JPE_Zone_methods.forceRTLIfSupported(getWindow());
        JPE_Zone_methods.setStatusColor(getWindow());
        JPE_Zone_arrayList = new ArrayList<>();
        JPE_Zone_arrayListTemp = new ArrayList<>();
    }

    /**
     * Builds one page request and sends it. When the connection is up and position is 0, the
     * image-quote method is used: the "1" variant with the static cid_cat when one was set,
     * otherwise the plain variant with the fixed id "37". A non-zero position requests text quotes
     * for "17". The user id from India_PFG_Constants is sent in every request.
     */
    public final void loadQuotesByCat() {
        try {
            if (JPE_Zone_methods.isConnectingToInternet()) {
                RequestBody requestBody;
                if (position == 0) {
                    if (India_PFG_LoadCat_Festi.cid_cat != null) {
                        requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id1", page, "", "", "", India_PFG_LoadCat_Festi.cid_cat, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                      } else {
                        requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id", page, "", "", "", "37", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                     }
                } else {
                    requestBody = JPE_Zone_methods.getAPIRequest("get_text_quotes_cat_id", page, "", "", "", "17", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);

                }
                new India_PFG_LoadFesti(new India_PFG_QuotesListener() {
                    @Override
                    public void onStart() {
                        // The spinner replaces the list only while nothing has loaded yet; scroll
                        // loads leave the current items on screen.
                        if (JPE_Zone_arrayList.size() == 0) {
                            JPE_Zone_arrayList.clear();
                            JPE_Zone_recycleview.setVisibility(View.GONE);
                            JPE_Zone_ll_empty.setVisibility(View.GONE);
                            JPE_Zone_progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayListtemp, int total_size) {
                        if (success.equals("1")) {
                            if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                                // An empty batch ends paging. If earlier pages loaded,
                                // setEmpty(true) keeps the list in view; if none did, it shows the
                                // empty view.
                                if (arrayListtemp.size() == 0) {
                                    isOver = true;
                                    setEmpty(isOver, getString(R.string.err_no_quotes_found));
                                } else {
                                    // Each item is appended to both lists. The page is then
                                    // advanced, so the next scroll requests page + 1. For example,
                                    // after the first batch page goes from 1 to 2.
                                    JPE_Zone_arrayListTemp.addAll(arrayListtemp);
                                    for (int i = 0; i < arrayListtemp.size(); i++) {
                                        JPE_Zone_arrayList.add(arrayListtemp.get(i));
                                        Log.println(Log.ASSERT, "#data1", String.valueOf(arrayListtemp.get(i)) + "  " + i);
                                    }
                                    page++;
                                    setAdapter();
                                }
                            } else {
                                // "-2" opens the invalid-user dialog and "-1" opens the
                                // unauthorized dialog. Either way the offline frames replace the
                                // list, and isOver stays false.
                                if (verifyStatus.equals("-2")) {
                                    JPE_Zone_methods.getInvalidUserDialog(message);
                                    setofflineadapter();
                                } else {
                                    JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                    setofflineadapter();
                                }
                               }
                        } else {
                            // A failed request ends paging and falls back to the offline frames
                            // with the empty view hidden.
                            isOver = true;
                            setEmpty(false, getString(R.string.err_server));
                            setofflineadapter();
                        }
                        // The spinner is hidden after every response, whichever branch ran.
                        JPE_Zone_progressBar.setVisibility(View.GONE);
                    }
                }, requestBody).execute();
            } else {
                // With no connection isOver is not set, so a later scroll can try again.
                setEmpty(false, getString(R.string.err_internet_not_conn));
                JPE_Zone_progressBar.setVisibility(View.GONE);
                setofflineadapter();
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setAdapter() {

        // The adapter and the click listener are created on the first batch, or on a batch that
        // arrives while the list shows the offline frames. Scroll loads only notify. Each touch
        // listener replaces the one added before.
        if (!isScroll || JPE_Zone_recycleview.getAdapter() != JPE_Zone_adapterImageFestival) {
            Log.e("#festsiizx", "" + JPE_Zone_arrayListTemp.size());
            JPE_Zone_adapterImageFestival = new India_PFG_AdapterImageFestival(this, false, JPE_Zone_arrayList, JPE_Zone_arrayListTemp);
            JPE_Zone_recycleview.setAdapter(JPE_Zone_adapterImageFestival);
            JPE_Zone_recycleview.removeOnItemTouchListener(JPE_Zone_touchListener);
            JPE_Zone_recycleview.addOnItemTouchListener(JPE_Zone_touchListener = new India_PFG_RecyclerTouchListener(this, JPE_Zone_recycleview, new India_PFG_RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    try {
                        // The tapped item's id and the "festicat" type are stored in static
                        // fields, and the shared lists of India_PFG_PhotoEdit_Activity are
                        // cleared. The view and download reports follow. Errors, such as a stale
                        // position, are only printed.
                        India_PFG_Constants.frame_id = JPE_Zone_arrayList.get(position).getId();
                        India_PFG_Utils.frame_cattype = "festicat";
                        India_PFG_PhotoEdit_Activity.arrayList.clear();
                        India_PFG_PhotoEdit_Activity.arrayListTemp.clear();
                        Log.e("#1fdoadview1", String.valueOf(position));
                        loadViewed(position);
                        loadDownload(JPE_Zone_arrayList.get(position).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        } else {
            JPE_Zone_adapterImageFestival.notifyDataSetChanged();
        }
        // Here the list holds at least one item, so this call hides the empty view and shows the
        // list.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    /**
     * Replaces whatever adapter is set with the ten bundled frames. Because the online adapter is
     * no longer set, the next successful batch rebuilds it in setAdapter.
     */
    public final void setofflineadapter() {
        JPE_Zone_adapter = new India_PFG_Castomlistadapter(getApplicationContext(), image1);
        JPE_Zone_recycleview.setAdapter(JPE_Zone_adapter);
        JPE_Zone_adapter.notifyDataSetChanged();
        JPE_Zone_recycleview.removeOnItemTouchListener(JPE_Zone_touchListener);
        JPE_Zone_recycleview.addOnItemTouchListener(JPE_Zone_touchListener = new India_PFG_RecyclerTouchListener(this, JPE_Zone_recycleview, new India_PFG_RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                // Offline taps only record the type and position in fields; nothing is sent.
                type = "offline";
                real_pos = position;
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    /**
     * Both branches show the list. The empty view shows only for a first batch with no items;
     * after a failure (loaded false) the offline frames fill the list instead. The message
     * argument is not shown.
     */
    public final void setEmpty(Boolean loaded, String message) {
        if (loaded && JPE_Zone_arrayList.size() > 0) {
            JPE_Zone_ll_empty.setVisibility(View.GONE);
            JPE_Zone_recycleview.setVisibility(View.VISIBLE);
        } else {
            JPE_Zone_ll_empty.setVisibility(loaded ? View.VISIBLE : View.GONE);
            JPE_Zone_recycleview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a view of the item at pos, but only when the list is non-empty, the item has an id
     * and the device is online. On success the local count string is parsed and incremented, so
     * "41" becomes "42". A dialog opens for verify status "-2" or "-1".
     */
    public final void loadViewed(final int pos) {
        try {
            Log.e("#1111loadview1", String.valueOf(pos));
            if (JPE_Zone_arrayList.size() != 0) {
                if (JPE_Zone_arrayList.get(pos).getId() != null) {
                    Log.e("#1dview1", String.valueOf(pos));
                    if (JPE_Zone_methods.isConnectingToInternet()) {
                        new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayListtemp, int total_size) {
                                Log.e("#success", success);
                                Log.e("#verifyStatus", verifyStatus);
                                if (success.equals("1")) {
                                    if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                                        JPE_Zone_arrayList.get(pos).setViews(String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(pos).getViews()) + 1));
                                        Log.e("#1loadview1", JPE_Zone_arrayList.get(pos).getViews());
                                        Log.e("#1loadview4", JPE_Zone_arrayList.get(pos).getId());
                                        Log.e("#1loadview3", JPE_Zone_arrayList.get(pos).getImageBig());
                                        Log.e("#1loadview2", String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(pos).getViews()) + 1));
                                    } else {
                                        if (verifyStatus.equals("-2")) {
                                            JPE_Zone_methods.getInvalidUserDialog(message);
                                        } else {
                                            JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                        }
                                    }
                                }
                            }
                        }, JPE_Zone_methods.getAPIRequest("get_image_single_quotes_id1", 0, JPE_Zone_arrayList.get(pos).getId(), "", "", "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null)).execute();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a download report for the given id when online; the response is ignored.
     */
    public final void loadDownload(final String id) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayListtemp, int total_size) {

                }
            }, JPE_Zone_methods.getAPIRequest("get_quotes_download1", 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped before the request code is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:
                Log.e("#actt", String.valueOf(requestCode));
                try {
                    // Case 111 turns the picked image's content URI into a file path and decodes
                    // it into the static India_PFG_Utils.bitmap. A null Intent, a missing path or
                    // an OutOfMemoryError while decoding lands in the catch below.
                    if (data.getData() != null) {
                        Uri imageUri = data.getData();
                        if (null != imageUri) {
                            String path = getPathFromURI(imageUri);
                            India_PFG_Utils.bitmap = BitmapFactory.decodeFile(path);
                            break;
                        }
                        break;
                    }
                } catch (Exception | OutOfMemoryError e) {
                    Log.e("#exx", e.getMessage());
                    return;
                }
                break;
            case 122:
                // A result for request 122 opens the gallery picker for images, and the pick comes
                // back to this method as request 111.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 111);
                break;
        }
    }



    /**
     * Reads the MediaStore DATA column of the first row the query returns. It gives null when
     * there is no row or no cursor, and in the no-cursor case it also shows a toast. The cursor is
     * closed once it has been read.
     */
    public final String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } else {
            Toast.makeText(this, "Cursor null" + proj, Toast.LENGTH_SHORT).show();
        }
        return res;
    }

    /**
     * Back opens India_PFG_MainActivity and finishes this activity instead of simply popping it,
     * so repeated visits do not stack copies. Errors here are swallowed.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(India_PFG_Frame_Festi_Activity.this, India_PFG_MainActivity.class);
            startActivity(intent);
            finish();

        } catch (Exception | OutOfMemoryError e) {
        }
    }
}
