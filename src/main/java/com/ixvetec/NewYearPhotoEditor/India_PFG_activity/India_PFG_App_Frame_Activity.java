/*
 * Shows a one-column list of frames, fetched page by page from the server, with a banner ad above
 * it. onCreate first shows local frame drawables, then starts a request; each successful page is
 * appended to shared lists and shown through the quotes adapter. A scroll near the end asks for
 * the next page until isOver is set. Failures, a rejected user or no connection switch the list
 * back to the local frames.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_EndlessRecyclerViewScrollListener_Staglayout;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterImageQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_Castomlistadapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_OfflineImageAdaptor;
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

public class India_PFG_App_Frame_Activity extends Activity {

    /**
     * Local frame drawables, shown first and used again whenever the server list can't be shown.
     */
    public int[] image1={R.drawable.jan_26_flr_1,R.drawable.jan_26_flr_3,R.drawable.jan_26_flr_6,R.drawable.jan_26_flr_7,R.drawable.jan_26_flr_9,R.drawable.jan_26_flr_2,R.drawable.jan_26_flr_4,
            R.drawable.jan_26_flr_5,R.drawable.jan_26_flr_8,R.drawable.jan_26_flr_10};

    /**
     * Both lists get every fetched page; the quotes adapter is given the pair.
     */
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList, JPE_Zone_arrayListTemp;
    public India_PFG_Methods JPE_Zone_methods;
    public India_PFG_Castomlistadapter JPE_Zone_adapter;
    public RecyclerView JPE_Zone_recycleview;
    public India_PFG_AdapterImageQuotes JPE_Zone_adapterImageQuotes;
    /**
     * isScroll marks that a scroll triggered the load; isOver stops further page requests once a
     * page comes back empty or the server fails.
     */
    public Boolean isScroll = false, isOver = false;
    /**
     * page starts at 1 and goes up by one only after a non-empty page arrives, so a failed or
     * empty request re-asks for the same page.
     */
    public int page = 1, position, i5 = 0;
    public ProgressBar JPE_Zone_progressbar;
    public CircularProgressBar JPE_Zone_progressBar;
    public LinearLayout JPE_Zone_ll_empty;

    public FrameLayout adContainerView;
    public AdView adView;

    /**
     * Field initializers run when the activity object is built, before onCreate, so these read the
     * preference values current at that moment.
     */
    public String[] BannerAD = {India_PFG_PREFPreference_Manager.getAdmobBanner1(), India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_app_frame);

        // Must run before loadQuotesByCat, which uses the methods helper, the progress bars and
        // the lists set up here.
        setdata();

        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();


        JPE_Zone_recycleview = findViewById(R.id.recycleview);

        JPE_Zone_adapter = new India_PFG_Castomlistadapter(India_PFG_App_Frame_Activity.this, image1);


        // A span count of 1 gives a single column; the scroll listener's threshold becomes 5 * 1 =
        // 5 items.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(India_PFG_App_Frame_Activity.this,1);
        JPE_Zone_recycleview.setLayoutManager(gridLayoutManager);
        // Local frames fill the list until the first server page replaces them.
        JPE_Zone_recycleview.setAdapter(new India_PFG_OfflineImageAdaptor(India_PFG_App_Frame_Activity.this, image1 ));

        loadQuotesByCat();

        JPE_Zone_recycleview.addOnScrollListener(new India_PFG_EndlessRecyclerViewScrollListener_Staglayout(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.e("#load_scroll", page + "-" + totalItemsCount);


                if (!isOver) {
                    // A zero delay posts the load to the main looper, so it runs after the current
                    // scroll callback returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScroll = true;
                            loadQuotesByCat();
                        }
                    }, 0);
                }
                // The spinner shows only while a request goes out; the end of the request hides it.
                JPE_Zone_progressbar.setVisibility(isOver ? View.GONE : View.VISIBLE);
            }
        });
    }


    /**
     * Picks one of the three banner IDs at random; nextInt(3) returns 0, 1 or 2, matching the
     * array's length.
     */
    public final void loadBanner() {
        Random random=new Random();
        int index_admob=random.nextInt(3);
        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[index_admob]);
        // Clearing first keeps only the new AdView in the container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(AdSize.LARGE_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.println(Log.ASSERT, "Error", "errior"+loadAdError);
            }
        });
    }

    @Override
    public void onPause() {
        // adView is set only after loadBanner has run, hence the null checks in each lifecycle
        // callback.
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
     * Finds the progress views and empty view, applies the helper's window settings, and creates
     * empty lists, so it must run after setContentView.
     */
    public final void setdata() {
        JPE_Zone_progressBar = findViewById(R.id.pb_quote_by_cat);
        JPE_Zone_ll_empty = findViewById(R.id.ll_empty);
        JPE_Zone_progressbar = findViewById(R.id.progressBar);

        JPE_Zone_methods = new India_PFG_Methods(this);
        JPE_Zone_methods.forceRTLIfSupported(getWindow());
        JPE_Zone_methods.setStatusColor(getWindow());

        JPE_Zone_arrayList = new ArrayList<>();
        JPE_Zone_arrayListTemp = new ArrayList<>();
    }


    /*Fetch Quotes*/
    public final void loadQuotesByCat() {
        try {
            RequestBody requestBody;
            if (JPE_Zone_methods.isConnectingToInternet()) {
                // position 0 requests image quotes and any other value requests text quotes; page
                // is sent as the page number.
                if (position == 0) {
                    requestBody = JPE_Zone_methods.getAPIRequest("get_image_quotes_cat_id", page, "", "", "", "37", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                } else {
                    requestBody = JPE_Zone_methods.getAPIRequest("get_text_quotes_cat_id", page, "", "", "", "37", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
                }
                India_PFG_LoadQuotes loadQuotes = new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                    @Override
                    public void onStart() {
                        // Only the first load hides the list and shows the central spinner; later
                        // pages keep the list on screen.
                        if (JPE_Zone_arrayList.size() == 0) {
                            JPE_Zone_arrayList.clear();
                            JPE_Zone_recycleview.setVisibility(View.GONE);
                            JPE_Zone_ll_empty.setVisibility(View.GONE);
                            JPE_Zone_progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnd(String success, String verifyStatus, String msg, ArrayList<India_PFG_ItemQuotes> arrayListQuotes, int count) {

                        // A success of "1" with a verifyStatus other than -1 or -2 counts as valid
                        // data.
                        if (success.equals("1")) {
                            if (!verifyStatus.equals("-1") && !verifyStatus.equals("-2")) {
                                if (arrayListQuotes.size() == 0) {
                                    // An empty page ends paging for good.
                                    isOver = true;
                                    setEmpty(isOver, getString(R.string.err_no_quotes_found));
                                } else {
                                    JPE_Zone_arrayListTemp.addAll(arrayListQuotes);
                                    for (int i = 0; i < arrayListQuotes.size(); i++) {
                                        JPE_Zone_arrayList.add(arrayListQuotes.get(i));
                                    }
                                    // Example: after page 1 returns items, page becomes 2, so the
                                    // next scroll asks for page 2.
                                    page = page + 1;
                                    setAdapter();
                                }
                            } else {
                                // -2 gets the invalid-user dialog and -1 the verify dialog; both
                                // fall back to the local frames.
                                if (verifyStatus.equals("-2")) {
                                    JPE_Zone_methods.getInvalidUserDialog(msg);
                                    setofflineadapter();
                                } else {
                                    JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), msg);
                                    setofflineadapter();
                                }
                            }
                        } else {
                            // isOver is set here too, so after a server failure scrolling sends no
                            // more requests.
                            isOver = true;
                            setEmpty(false, getString(R.string.err_server));
                            setofflineadapter();
                        }
                        // Both spinners are hidden on every outcome, including the bottom one
                        // shown by onLoadMore.
                        JPE_Zone_progressBar.setVisibility(View.GONE);
                        JPE_Zone_progressbar.setVisibility(View.GONE);

                    }
                }, requestBody);
                loadQuotes.execute();

            } else {
                // isOver is left false here, so a later scroll can try the request again.
                setEmpty(false, getString(R.string.err_internet_not_conn));
                JPE_Zone_progressBar.setVisibility(View.GONE);

                setofflineadapter();
                JPE_Zone_progressbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the application context and replaces whatever adapter was showing.
     */
    public final void setofflineadapter() {
        JPE_Zone_adapter = new India_PFG_Castomlistadapter(getApplicationContext(), image1);
        JPE_Zone_recycleview.setAdapter(JPE_Zone_adapter);
        JPE_Zone_adapter.notifyDataSetChanged();
    }

    public final void setAdapter() {
        // First result creates the adapter, as does any result while the list shows the offline
        // frames (a scroll there sets isScroll too); later pages only refresh it.
        if (!isScroll || JPE_Zone_recycleview.getAdapter() != JPE_Zone_adapterImageQuotes) {
            JPE_Zone_adapterImageQuotes = new India_PFG_AdapterImageQuotes(India_PFG_App_Frame_Activity.this, false, JPE_Zone_arrayList, JPE_Zone_arrayListTemp);
            JPE_Zone_recycleview.setAdapter(JPE_Zone_adapterImageQuotes);
        } else {
            JPE_Zone_adapterImageQuotes.notifyDataSetChanged();
        }
        // Passes true, so the list stays visible once it has items.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }


    /**
     * Both branches hide the empty view and show the list, so key and msg don't change the result.
     */
    public final void setEmpty(Boolean key, String msg) {
        if (key && JPE_Zone_arrayList.size() > 0) {
            JPE_Zone_ll_empty.setVisibility(View.GONE);
            JPE_Zone_recycleview.setVisibility(View.VISIBLE);
        } else {
            JPE_Zone_ll_empty.setVisibility(View.GONE);
            JPE_Zone_recycleview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is wrapped so that any exception or OutOfMemoryError is swallowed.
        try {
            finish();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }
}
