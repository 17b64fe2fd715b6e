/*
 * Presents a sticker picker. It fetches a category list from the server, shows the image
 * categories as a horizontal strip, and pages the selected category's stickers into a three-column
 * grid. The category request starts once from initview, and on success it loads the first
 * category's stickers; a tap on the strip restarts paging for that category, and the grid's
 * endless scroll listener asks for later pages. The page, isOver and isScroll fields carry the
 * paging state between the asynchronous loaders, and the two setEmpty overloads share one
 * empty-view layout. Tapping a sticker stores its big-image URL in the static string_sticker and
 * finishes with RESULT_OK and an intent with no extras, so the caller reads that field.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_EndlessRecyclerViewScrollListener_Staglayout;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_RecyclerTouchListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageQuotes1;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_CategoryListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.RequestBody;

public class India_PFG_CatStickerActivity extends AppCompatActivity {

    public AppCompatButton button_empty;

    /**
     * Adapter for the category strip; setEmpty(true) replaces it with a new instance each time
     * categories load.
     */
    public Category_Adapter JPE_Zone_adapterCat;
    /**
     * Image categories from the server. The strip shows these, and a tap on the strip looks up its
     * position in this list to get the category id.
     */
    public ArrayList<India_PFG_ItemCat> JPE_Zone_arrayList_image_cat;
    public ArrayList<India_PFG_ItemCat> JPE_Zone_arrayList_text_cat;

    public LinearLayout JPE_Zone_ll_empty;
    public TextView JPE_Zone_tv_empty;
    /**
     * Message the empty layout shows when setEmpty(false) runs; the category callbacks set it
     * before that call.
     */
    public String JPE_Zone_err_msg;
    public CircularProgressBar JPE_Zone_progressBar;
    public India_PFG_Methods JPE_Zone_methods;

    /**
     * JPE_Zone_recyclerView is the horizontal category strip and JPE_Zone_recyclerView_img is the
     * sticker grid.
     */
    public RecyclerView JPE_Zone_recyclerView, JPE_Zone_recyclerView_img;

    /**
     * Spinner for the grid. It is shown while a first or further page is requested and hidden at
     * the end of each response or when the device is offline.
     */
    public ProgressBar JPE_Zone_progressBar1;
    public India_PFG_AdapterImageQuotes1 JPE_Zone_adapterImageQuotes;
    public GridLayoutManager JPE_Zone_lLayout;

    public India_PFG_EndlessRecyclerViewScrollListener_Staglayout JPE_Zone_scrollListener;
    /**
     * JPE_Zone_arrayList backs the grid and the sticker tap lookup. Each page is also appended to
     * JPE_Zone_arrayListTemp, which the grid adapter gets as its second list. A category change
     * clears both lists together.
     */
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList, JPE_Zone_arrayListTemp;
    /**
     * Static so the choice reaches the caller without intent extras; it holds the big-image URL of
     * the last sticker tapped and keeps that value after this activity finishes.
     */
    public static String string_sticker;

    /**
     * Id of the category being paged into the grid; the scroll listener reuses it for each later
     * page.
     */
    public String catid = "";
    /**
     * Next page to request for catid. It starts at 1, is reset to 1 on a category change and
     * advances only after a non-empty page arrives, so a failed request leaves it unchanged.
     */
    public int page = 1;

    /**
     * An empty page sets isOver, which stops loading on scroll. isScroll decides whether
     * setAdapter replaces the grid adapter or refreshes it. A category tap clears both flags.
     */
    public Boolean isOver = false, isScroll = false;

    /**
     * Must run after setContentView, because every view is looked up here. It also creates the
     * lists the loaders fill, and it ends by starting the category request.
     */
    public final void initview() {
        JPE_Zone_arrayList = new ArrayList<>();
        JPE_Zone_arrayListTemp = new ArrayList<>();
        JPE_Zone_progressBar = findViewById(R.id.pb_cat);
        JPE_Zone_ll_empty = findViewById(R.id.ll_empty);
        JPE_Zone_tv_empty = findViewById(R.id.tv_empty);
        button_empty = findViewById(R.id.btn_empty_try);

        JPE_Zone_recyclerView = findViewById(R.id.rv_category);

        JPE_Zone_progressBar1 = findViewById(R.id.progressBar1);

        JPE_Zone_methods = new India_PFG_Methods(this);
        JPE_Zone_arrayList_image_cat = new ArrayList<>();
        JPE_Zone_arrayList_text_cat = new ArrayList<>();
        JPE_Zone_recyclerView_img = findViewById(R.id.recyclerView_img);
        // The grid's size does not depend on its contents, so item changes need not trigger a new
        // layout of the RecyclerView itself.
        JPE_Zone_recyclerView_img.setHasFixedSize(true);

        // Starts the asynchronous category request; its success callback then requests the first
        // category's first sticker page.
        loadCategories("get_cat_list2");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_cat_sticker);

        // Only ArrayIndexOutOfBoundsException is caught here, so any other failure during setup
        // still propagates out of onCreate.
        try {
            // loadBanner adds the ad to adContainerView, so the container lookup must come first.
            adContainerView = findViewById(R.id.ad_view_container);
            loadBanner();
            // initListeners uses the views and lists created in initview, so the two calls must
            // stay in this order.
            initview();
            initListeners();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public FrameLayout adContainerView;
    public AdView adView;
    public int i = 0;
    /**
     * Three banner unit ids, read from the preference manager when the activity object is built,
     * before onCreate runs; loadBanner picks one of them at random.
     */
    public String BannerAD[] = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};

    public final void loadBanner() {
        int max = 2;
        int min = 0;
        Random r = new Random();
        // nextInt(max - min + 1) is nextInt(3), so index is 0, 1 or 2 with equal chance, which
        // matches the three entries of BannerAD.
        int index = r.nextInt(max - min + 1) + min;

        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[index]);
        // Clearing the container first means a second call replaces the ad view instead of
        // stacking another one.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(AdSize.LARGE_BANNER);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // Load failures are only logged; the container keeps the empty ad view.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.println(Log.ASSERT, "Error", "errior" + adError);
            }
        });
    }

    @Override
    public void onPause() {
        // adView is assigned only in loadBanner, so each lifecycle hook checks it for null before
        // use.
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
            // Releases the ad view before the activity is destroyed.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Requests the category list only when the device is online; when offline it returns without
     * changing any view or showing a message.
     */
    public final void loadCategories(String method) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            Log.e("#methodCat", method);
            // onStart resets the strip before the request is sent; onEnd fills the lists and then
            // starts the first category's page.
            India_PFG_LoadCat loadCat = new India_PFG_LoadCat(new India_PFG_CategoryListener() {
                @Override
                public void onStart() {
                    JPE_Zone_ll_empty.setVisibility(View.GONE);
                    JPE_Zone_recyclerView.setVisibility(View.GONE);
                    JPE_Zone_progressBar.setVisibility(View.VISIBLE);
                    // Because both lists are cleared here, a failed or unauthorized response
                    // leaves them empty, and no sticker page is requested afterwards.
                    JPE_Zone_arrayList_image_cat.clear();
                    JPE_Zone_arrayList_text_cat.clear();
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemCat> arrayListImageCat, ArrayList<India_PFG_ItemCat> arrayListTextCat) {
                    if (getApplicationContext() != null) {
                        if (success.equals("1")) {
                            // A verifyStatus of "-1" means the request was refused. Only the
                            // dialog is shown, and the lists stay empty.
                            if (!verifyStatus.equals("-1")) {
                                // Set in advance for a later empty view; setEmpty(true) itself
                                // does not read it.
                                JPE_Zone_err_msg = getString(R.string.err_no_cat_found);
                                // for sticker
                                JPE_Zone_arrayList_image_cat.addAll(arrayListImageCat);
                                JPE_Zone_arrayList_text_cat.addAll(arrayListTextCat);
                                JPE_Zone_progressBar.setVisibility(View.INVISIBLE);
                                // The strip is shown even when zero categories came back, because
                                // setEmpty(true) does not check the list size.
                                setEmpty(true);
                            } else {
                                JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            JPE_Zone_err_msg = getString(R.string.err_server);
                            setEmpty(false);
                            JPE_Zone_methods.showToast(getString(R.string.err_server));
                        }
                        // Hides the spinner on every outcome, including the error and dialog
                        // branches.
                        JPE_Zone_progressBar.setVisibility(View.GONE);

                        //load 1st cat quotes
                        if (!JPE_Zone_arrayList_image_cat.isEmpty()) {
                            // The first image category is loaded by default, with page reset to 1
                            // so the grid starts at the beginning.
                            catid = JPE_Zone_arrayList_image_cat.get(0).getId();
                            Log.e("#catt", catid);
                            page = 1;
                            loadQuotesByCat("get_image_quotes_cat_id2", catid + "");
                        }
                    }
                }
            }, JPE_Zone_methods.getAPIRequest(method, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null));
            loadCat.execute();
        }
    }

    /**
     * true shows the horizontal category strip and builds a new adapter over the live list; false
     * shows the empty view with JPE_Zone_err_msg, which the caller must set beforehand.
     */
    public final void setEmpty(Boolean loaded) {
        if (loaded) {
            JPE_Zone_ll_empty.setVisibility(View.GONE);
            JPE_Zone_recyclerView.setVisibility(View.VISIBLE);

            // for cat sticker
            JPE_Zone_adapterCat = new Category_Adapter(this, JPE_Zone_arrayList_image_cat);
            JPE_Zone_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            JPE_Zone_recyclerView.setItemAnimator(new DefaultItemAnimator());
            JPE_Zone_recyclerView.setHasFixedSize(true);
            JPE_Zone_adapterCat.setHasStableIds(true);
            JPE_Zone_recyclerView.setAdapter(JPE_Zone_adapterCat);
        } else {
            Log.e("#setEmpty", "set");
            JPE_Zone_tv_empty.setText(JPE_Zone_err_msg);
            JPE_Zone_ll_empty.setVisibility(View.VISIBLE);
            JPE_Zone_recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires up the strip tap, the grid's endless scroll and the grid tap. Must run after initview,
     * which sets the views and lists used here.
     */
    public final void initListeners() {
        JPE_Zone_recyclerView.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_recyclerView, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                try {
                    // Runs only when a previous category had items. It clears both lists, notifies
                    // the grid adapter and resets the scroll listener so that its counting starts
                    // over. The adapter exists in this case, because items are added only just
                    // before setAdapter runs.
                    if (JPE_Zone_arrayList.size() != 0) {
                        JPE_Zone_arrayList.clear();
                        JPE_Zone_arrayListTemp.clear();
                        JPE_Zone_adapterImageQuotes.notifyDataSetChanged();
                        JPE_Zone_scrollListener.resetState();
                    }
                    // The tapped position indexes the image category list, the same list the
                    // strip's adapter shows.
                    catid = JPE_Zone_arrayList_image_cat.get(position).getId();
                    page = 1;
                    // Clearing isOver allows paging again, and clearing isScroll makes the first
                    // page build a fresh grid adapter.
                    isOver = false;
                    isScroll = false;
                    loadQuotesByCat("get_image_quotes_cat_id2", catid + "");

                } catch (Exception e) {
                    // Any exception, such as a position outside the list, is only printed and the
                    // tap is ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        //sticker view section

        JPE_Zone_lLayout = new GridLayoutManager(this, 3);
        // Three columns. The scroll listener below is built with this same layout manager.
        JPE_Zone_recyclerView_img.setLayoutManager(JPE_Zone_lLayout);
        // Subclassed here so that each load-more request goes through loadQuotesByCat with the
        // current catid.
        JPE_Zone_scrollListener = new India_PFG_EndlessRecyclerViewScrollListener_Staglayout(JPE_Zone_lLayout) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {
                try {
                    Log.e("#load_scroll11", page + "-" + totalItemsCount);
                    // Once a request has returned an empty page, isOver stops further loads
                    // until the category changes.
                    if (!isOver) {
                        // With a zero delay, the load still runs on a later turn of the main
                        // thread's queue, not inside the scroll callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The next page is the one loadQuotesByCat advanced to; the
                                // listener's count is not used.
                                Log.e("#pager", "" + India_PFG_CatStickerActivity.this.page);
                                // isScroll makes setAdapter refresh the grid's adapter in place,
                                // so the grid keeps its place.
                                isScroll = true;
                                loadQuotesByCat("get_image_quotes_cat_id2", catid + "");
                                JPE_Zone_progressBar1.setVisibility(View.VISIBLE);
                            }
                        }, 0);
                    }

                    // The spinner shows only while a request goes out; the end of the request hides
                    // it again.
                    JPE_Zone_progressBar1.setVisibility(isOver ? View.GONE : View.VISIBLE);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };


        // Registered only after the grid has its layout manager, the one the listener was built
        // with.
        JPE_Zone_recyclerView_img.addOnScrollListener(JPE_Zone_scrollListener);
        JPE_Zone_recyclerView_img.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_recyclerView_img, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes JPE_Zone_arrayList, the list the grid adapter shows.
                string_sticker = JPE_Zone_arrayList.get(position).getImageBig();
                Intent returnIntent = new Intent();
                // The result intent is empty; the chosen URL is only in string_sticker.
                setResult(RESULT_OK, returnIntent);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Requests page number page of the given category when online, appends the items to both grid
     * lists and advances page. When offline it shows the no-connection message instead of the
     * grid. The catid parameter shadows the field, and every caller passes the field's value.
     */
    public final void loadQuotesByCat(String method, String catid) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            Log.e("#load", method + "-" + catid);
            Log.println(Log.ERROR, "#page", page + "");

            // Sends the category id, the current page and the id of India_PFG_Constants.itemUser,
            // which must be set before this runs because its getId is called here.
            RequestBody requestBody = JPE_Zone_methods.getAPIRequest(method, page, "", "", "", catid, "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);

            Log.e("#methodQuotesMethod", method);
            Log.e("#methodQuotesPage", String.valueOf(page));
            Log.e("#methodQuotesCategoryID", String.valueOf(catid));
            Log.e("#methodQuotesImageID", India_PFG_Constants.itemUser.getId());

            India_PFG_LoadQuotes loadQuotes = new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                @Override
                public void onStart() {
                    Log.e("#LoadQuotes", "LoadQuotes");
                    // Only a first page, with an empty list, hides the grid and the empty view and
                    // shows the spinner; later pages keep the grid visible while loading.
                    if (JPE_Zone_arrayList.size() == 0) {
                        Log.e("#arrayList.size", String.valueOf(JPE_Zone_arrayList.size()));
                        JPE_Zone_arrayListTemp.clear();
                        JPE_Zone_arrayList.clear();
                        JPE_Zone_recyclerView_img.setVisibility(View.GONE);
                        JPE_Zone_ll_empty.setVisibility(View.GONE);
                        JPE_Zone_progressBar1.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayListQuotes, int total) {
                    Log.e("#onEnd", "onEnd");

                    if (success.equals("1")) {
                        Log.e("#success", success);
                        // "-2" shows the invalid-user dialog and "-1" the unauthorized dialog. In
                        // both cases nothing is added and page is left unchanged.
                        if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                            if (verifyStatus.equals("-2")) {
                                JPE_Zone_methods.getInvalidUserDialog(message);
                            } else {
                                JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            Log.e("#verifyStatus", verifyStatus);
                            if (arrayListQuotes.size() == 0) {
                                Log.e("#arrayListQuotes", String.valueOf(arrayListQuotes));
                                // An empty page marks the end of the category. On page 1 it also
                                // leaves the grid hidden and shows the message, because setEmpty
                                // only shows the grid when the list has items.
                                isOver = true;
                                setEmpty(isOver, getString(R.string.err_no_quotes_found));

                            } else {
                                Log.println(Log.ASSERT, "arrayListTemp11", String.valueOf(JPE_Zone_arrayList.size()));
                                // Each page is appended to both lists in the same order.
                                JPE_Zone_arrayListTemp.addAll(arrayListQuotes);
                                for (int i = 0; i < arrayListQuotes.size(); i++) {
                                    Log.println(Log.ASSERT, "getdata", String.valueOf(arrayListQuotes.get(i).getImageSmall()));
                                    JPE_Zone_arrayList.add(arrayListQuotes.get(i));
                                }

                                Log.e("#walllll", JPE_Zone_arrayList.size() + "");
                                // Advances only after items arrive. For example, after pages 1 and
                                // 2 have loaded, page is 3, so the next scroll requests page 3.
                                page++;

                                setAdapter();
                            }
                        }
                    } else {
                        // A server failure hides the grid behind the error message and leaves page
                        // unchanged.
                        setEmpty(false, getString(R.string.err_server));
                    }

                    // Runs on every outcome of the response, so the spinner does not stay up after
                    // a reply.
                    JPE_Zone_progressBar1.setVisibility(View.GONE);
                }
            }, requestBody);
            loadQuotes.execute();
        } else {
            // When offline the request is skipped, and the grid is replaced by the no-connection
            // message even if items were already loaded.
            setEmpty(false, getString(R.string.err_internet_not_conn));
            JPE_Zone_progressBar1.setVisibility(View.GONE);
        }
    }

    public final void setAdapter() {
        // A new category's first page builds a new adapter; later pages, set by the scroll
        // listener, refresh it.
        if (!isScroll) {
            // This reads item 0, so this branch relies on the caller having just added at least
            // one item.
            Log.println(Log.ASSERT, "!isScroll", "!isScroll" + JPE_Zone_arrayList.get(0).getImageBig() + "   " + JPE_Zone_arrayListTemp.size());
            Log.e("#walllll111212", JPE_Zone_arrayList.size() + "");
            // Both lists are passed as they are, so later appends reach this adapter through
            // notifyDataSetChanged.
            JPE_Zone_adapterImageQuotes = new India_PFG_AdapterImageQuotes1(this, false, JPE_Zone_arrayList, JPE_Zone_arrayListTemp);
            JPE_Zone_recyclerView_img.setAdapter(JPE_Zone_adapterImageQuotes);
        } else {
            if (JPE_Zone_adapterImageQuotes != null) {
                JPE_Zone_adapterImageQuotes.notifyDataSetChanged();
            }
        }
        // When items are present this shows the grid and hides the empty layout; the message is
        // used only if the list is empty.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    public final void setEmpty(Boolean flag, String msg) {
        // The grid is shown only when there is data; otherwise the empty layout shows msg.
        if (flag && JPE_Zone_arrayList.size() > 0) {
            JPE_Zone_ll_empty.setVisibility(View.GONE);
            JPE_Zone_recyclerView_img.setVisibility(View.VISIBLE);
        } else {
            JPE_Zone_tv_empty.setText(msg);
            JPE_Zone_ll_empty.setVisibility(View.VISIBLE);
            JPE_Zone_recyclerView_img.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each image category to a thumbnail and a name in the strip. Both list fields refer to
     * the one list passed in, so the adapter reads the activity's list directly without a copy.
     */
    public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.MyViewHolder> {
        public View itemView;
        public Activity context;
        public ArrayList<India_PFG_ItemCat> arrayList;
        public ArrayList<India_PFG_ItemCat> filteredArrayList;
        public India_PFG_Methods methods;

        public Category_Adapter(Activity activity, ArrayList<India_PFG_ItemCat> categoryArrayList) {
            this.arrayList = categoryArrayList;
            this.context = activity;
            this.filteredArrayList = categoryArrayList;
            methods = new India_PFG_Methods(context);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public View view_cat;
            public LinearLayout linebg_changer;
            public ImageView stcatim;
            public TextView cat_text;

            public MyViewHolder(View itemView) {
                super(itemView);

                cat_text = itemView.findViewById(R.id.cat_text);
                stcatim = itemView.findViewById(R.id.stcatim);
                view_cat = itemView.findViewById(R.id.view_cat);
                linebg_changer = itemView.findViewById(R.id.linebg_changer);
            }
        }


        @Override
        public Category_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_item_stickercat, parent, false);

            return new Category_Adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final Category_Adapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            try {
                // Picasso loads the category's big image, scales it to fill the ImageView with a
                // center crop and shows the placeholder until the image arrives.
                Picasso.with(context).load(arrayList.get(position).getImageBig()).fit().centerCrop()
                        .placeholder(R.drawable.sticker_placeholder).into(holder.stcatim);
                holder.cat_text.setText(arrayList.get(position).getName());
            } catch (Exception e) {
                // A failure while binding is logged and not rethrown.
                Log.e("#exxx", e.getMessage());
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public long getItemId(int position) {
            // The row's position serves as its item id.
            return position;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super and without setting a result, so the caller gets the
        // default RESULT_CANCELED. Any exception or OutOfMemoryError thrown by finish is
        // swallowed.
        try {
            finish();
        } catch (Exception | OutOfMemoryError ignored) {
        }

    }
}
