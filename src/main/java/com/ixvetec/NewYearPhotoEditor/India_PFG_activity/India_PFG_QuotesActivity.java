/*
 * Shows a paged list of text quotes fetched from the server. Depending on the "quote" extra, a
 * tapped quote is either opened in India_PFG_QuotesShowActivity or returned to the caller. setdata
 * prepares the views, the helper and the two lists, and loadQuotesByCat then requests the current
 * page through India_PFG_LoadQuotes. Its onEnd appends the results, advances page and calls
 * setAdapter. The endless scroll listener calls loadQuotesByCat again near the list's end, and
 * setEmpty decides between the list and the empty message while a random banner follows the
 * activity's lifecycle.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_RecyclerTouchListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_adapter.India_PFG_AdapterTextQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_QuotesListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_EndlessRecyclerViewScrollListener_Staglayout;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.RequestBody;

public class India_PFG_QuotesActivity extends AppCompatActivity {

    /**
     * Both lists receive every quote of each page in the same order. The adapter is given both,
     * and row clicks read the tapped quote from the Temp list.
     */
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList, JPE_Zone_arrayListTemp;
    public LinearLayout JPE_Zone_ll_empty;
    public India_PFG_Methods JPE_Zone_methods;
    public RecyclerView JPE_Zone_recycleview;
    /**
     * Set from the "quote" extra. The value "start" opens the viewer on tap, and any other value
     * returns the tapped quote.
     */
    public String JPE_Zone_quotes_seq;

    public India_PFG_AdapterTextQuotes JPE_Zone_adapterTextQuotes;
    public India_PFG_RecyclerTouchListener.ClickListener rowClick;
    public CircularProgressBar JPE_Zone_progressBar;
    /**
     * Static so the caller can read the chosen quote after this activity finishes, since the
     * result intent carries no data.
     */
    public static String selquote;
    /**
     * isScroll becomes true on the first load-more and stays true. isOver becomes true once the
     * server returns an empty page.
     */
    public Boolean isScroll = false, isOver = false;
    /**
     * Paging starts at 1; page is incremented after each non-empty result.
     */
    public int page = 1, position;
    public FrameLayout adContainerView;
    public AdView adView;
    /**
     * One of these three unit IDs from preferences is picked at random in loadBanner.
     */
    public String BannerAD[] = {India_PFG_PREFPreference_Manager.getAdmobBanner1(),
            India_PFG_PREFPreference_Manager.getAdmobBanner2(), India_PFG_PREFPreference_Manager.getAdmobBanner3()};


    public void onBackPressed() {
        try {
            finish();
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jan_26_activity_quotes);

        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Read before any row can be tapped, because rowClick compares it with "start".
        this.JPE_Zone_quotes_seq = getIntent().getStringExtra("quote");
        Log.e("#quotes", "" + this.JPE_Zone_quotes_seq);
        // setdata must run before loadQuotesByCat, whose callbacks use the progress bar, empty
        // view, helper and lists that it creates.
        setdata();
        this.JPE_Zone_recycleview = findViewById(R.id.recycleview_quote);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.JPE_Zone_recycleview.setLayoutManager(linearLayoutManager);
        // The first page is requested once the layout manager is set; later pages come from the
        // scroll listener.
        loadQuotesByCat();
        this.JPE_Zone_recycleview.addOnScrollListener(new India_PFG_EndlessRecyclerViewScrollListener_Staglayout(linearLayoutManager) {
            // The next page is the one loadQuotesByCat advanced to; the listener's count is not used.
            // isScroll makes setAdapter refresh the adapter in place, so the list keeps its place.
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                isScroll = true;
                loadQuotesByCat();
            }
        });
        // The adapter's row click calls it, so taps on a row's like and share buttons stay theirs.
        rowClick = new India_PFG_RecyclerTouchListener.ClickListener() {
            public void onLongClick(View view, int i) {
            }

            public void onClick(View view, int i) {
                if (JPE_Zone_quotes_seq.equals("start")) {
                    //intent quotes show  act
                    Intent showIntent = new Intent(getApplicationContext(),
                            India_PFG_QuotesShowActivity.class);
                    showIntent.putExtra("pos", i);
                    // The tapped index is sent as "pos" with the full Temp list as "arr". Both
                    // refer to the same list, so pos 3 is its fourth quote.
                    showIntent.putExtra("arr", JPE_Zone_arrayListTemp);
                    startActivity(showIntent);

                } else {
                    // Other modes store the tapped quote in selquote and finish with result code
                    // RESULT_OK.
                    selquote = JPE_Zone_arrayListTemp.get(i).getQuote();
                    Log.e("#QUOTES__11", "" + selquote);

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        };
    }


    /**
     * Creates both lists fresh, so calling it again drops any loaded quotes. It also asks the
     * helper to apply its RTL and status bar settings to this window.
     */
    public final void setdata() {
        this.JPE_Zone_progressBar = findViewById(R.id.pb_quote_by_cat);
        this.JPE_Zone_ll_empty = findViewById(R.id.ll_empty);
        this.JPE_Zone_methods = new India_PFG_Methods(this);
        this.JPE_Zone_methods.forceRTLIfSupported(getWindow());
        this.JPE_Zone_methods.setStatusColor(getWindow());
        this.JPE_Zone_arrayList = new ArrayList<>();
        this.JPE_Zone_arrayListTemp = new ArrayList<>();
    }

    /**
     * Without a connection, no request is sent and the not-connected message shows. With one, the
     * request names the get_text_quotes_cat_id action, the current page and the signed-in user's
     * id from India_PFG_Constants.itemUser. India_PFG_LoadQuotes sends it and reports back through
     * onStart and onEnd.
     */
    public final void loadQuotesByCat() {
        if (this.JPE_Zone_methods.isConnectingToInternet()) {
            RequestBody apiRequest = this.JPE_Zone_methods.getAPIRequest(
                    "get_text_quotes_cat_id", this.page, "", "", "", "37",
                    "", "", "", "", "", "",
                    "", "", "", India_PFG_Constants.itemUser.getId(), "", null);
            new India_PFG_LoadQuotes(new India_PFG_QuotesListener() {
                public void onStart() {
                    // The spinner replaces the list only while nothing is loaded, so fetching a
                    // later page keeps the listed quotes in view.
                    if (JPE_Zone_arrayList.size() == 0) {
                        JPE_Zone_arrayList.clear();
                        JPE_Zone_recycleview.setVisibility(View.GONE);
                        JPE_Zone_ll_empty.setVisibility(View.GONE);
                        JPE_Zone_progressBar.setVisibility(View.VISIBLE);
                    }
                }

                public void onEnd(String success, String verifyStatus, String message, ArrayList<India_PFG_ItemQuotes> arrayList, int total) {
                    // A success flag other than "1" shows the server error. With "1", verify
                    // status -2 opens the invalid-user dialog, -1 opens the verify dialog, and any
                    // other status goes on to the page's quotes.
                    if (success.equals("1")) {
                        if (verifyStatus.equals("-1") || verifyStatus.equals("-2")) {
                            if (verifyStatus.equals("-2")) {
                                JPE_Zone_methods.getInvalidUserDialog(message);
                            } else {
                                JPE_Zone_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else if (arrayList.size() == 0) {
                            isOver = true;
                            try {
                                int currentPosition = position;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            setEmpty(true, getString(R.string.err_no_quotes_found));
                        } else {
                            // For example, after two pages of 10 quotes each, both lists hold 20
                            // items and page is 3, the next page to request.
                            JPE_Zone_arrayListTemp.addAll(arrayList);
                            for (int i = 0; i < arrayList.size(); i++) {
                                JPE_Zone_arrayList.add(arrayList.get(i));
                            }
                            page++;
                            setAdapter();
                        }
                    } else {
                        setEmpty(false, getString(R.string.err_server));
                    }
                    // The spinner is hidden after every server reply, whatever the outcome.
                    JPE_Zone_progressBar.setVisibility(View.GONE);
                }
            }, apiRequest).execute();
            return;
        }
        // Reached only without a connection, since the connected path returns early.
        setEmpty(false, getString(R.string.err_internet_not_conn));
        this.JPE_Zone_progressBar.setVisibility(View.GONE);
    }

    public final void setAdapter() {
        // The first page builds the adapter; later pages, set by the scroll listener, refresh it.
        if (!this.isScroll) {
            this.JPE_Zone_adapterTextQuotes = new India_PFG_AdapterTextQuotes(
                    this, false,
                    this.JPE_Zone_arrayList, this.JPE_Zone_arrayListTemp);
            this.JPE_Zone_recycleview.setAdapter(this.JPE_Zone_adapterTextQuotes);
        } else {
            this.JPE_Zone_adapterTextQuotes.notifyDataSetChanged();
        }

        // With at least one quote listed, this call hides the empty view and shows the list.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    /**
     * Both branches make the list visible. While no quote is listed the empty view shows message; a
     * later page that ends or fails keeps the listed quotes and hides it.
     */
    public final void setEmpty(Boolean loaded, String message) {
        // With loaded true and 5 quotes, this skips to the end and hides the empty view. With
        // loaded false and 5 quotes, the text is set but the view stays hidden. With either flag
        // and 0 quotes, the text shows.
        if (!loaded || this.JPE_Zone_arrayList.size() <= 0) {
            ((TextView) findViewById(R.id.tv_empty)).setText(message);
            this.JPE_Zone_ll_empty.setVisibility(this.JPE_Zone_arrayList.size() <= 0 ? View.VISIBLE : View.GONE);
            this.JPE_Zone_recycleview.setVisibility(View.VISIBLE);
            return;
        }
        this.JPE_Zone_ll_empty.setVisibility(View.GONE);
        this.JPE_Zone_recycleview.setVisibility(View.VISIBLE);
    }

    /**
     * nextInt(3) gives 0, 1 or 2, one index for each BannerAD entry. The new AdView replaces the
     * container's children, requests a large banner, and only logs load failures.
     */
    public final void loadBanner() {
        Random random = new Random();
        int bannerIndex = random.nextInt(3);

        adView = new AdView(this);
        adView.setAdUnitId(BannerAD[bannerIndex]);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.setAdSize(AdSize.LARGE_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Log.println(Log.ASSERT, "Error", "errior" + error);
            }
        });
    }

    /**
     * The banner is paused before the activity pauses and resumed after it resumes.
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
        // Releases the AdView with the activity. The null check covers a destroy that comes before
        // loadBanner has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    
}
