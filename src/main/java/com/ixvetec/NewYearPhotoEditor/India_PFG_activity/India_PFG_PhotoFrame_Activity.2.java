package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadLike;
import com.ixvetec.NewYearPhotoEditor.India_PFG_eventbus.India_PFG_EventLiked;
import com.ixvetec.NewYearPhotoEditor.India_PFG_eventbus.India_PFG_GlobalBus;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_SuccessListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_MySingleton;
import com.ixvetec.NewYearPhotoEditor.India_PFG_view.India_PFG_DeviceInfoUtils;
import com.ixvetec.NewYearPhotoEditor.R;
import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;

public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {

    public India_PFG_Methods JPE_Zone_methods;
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList = new ArrayList<>();

    public ProgressDialog JPE_Zone_progressDialog;
    public ImageView JPE_Zone_blike;
    public TextView JPE_Zone_blike_tx;
    public int pos;

    public FrameLayout JPE_Zone_savelayout;
    public LinearLayout JPE_Zone_addwatermark;

    /**
     * Sends a like or unlike request for image_id and, on a successful reply, updates the item at
     * posi in JPE_Zone_arrayList, the on-screen counter, the shared quote list and the event bus.
     * The endpoint depends on India_PFG_Utils.frm_int: 100 and 103 use "get_image_like1", 101 and
     * 102 use "get_image_like". Any other value sends nothing. The request carries the device ID
     * from India_PFG_DeviceInfoUtils.getIMEI.
     */
    public final void loadLike(final String image_id, final int posi, Boolean lk) {
        final int posiit = posi;

        try {
            // Each frm_int branch repeats the same reply handling, so a change to one branch
            // usually has to be copied into the other three.
            if (India_PFG_Utils.frm_int==100){
                // With no connection, only the error toast is shown and no request is built.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like1", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (lk == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            // This runs before the success check and outside any try, so posiit
                            // must still be a valid index into JPE_Zone_arrayList when the reply
                            // arrives. Otherwise get throws inside the callback.
                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(posiit))));

                            // Only a success value of "1" changes anything. Any other value leaves
                            // the list, the views and the shared state as they were.
                            if (success.equals("1")) {

                                String like_count = "";

                                // The new count is worked out locally from the stored count, not
                                // taken from the reply. An isLike of "1" adds one and anything
                                // else subtracts one, so "12" becomes "13" or "11". If getLikes()
                                // is not a whole number, parseInt throws, the liked flag stays
                                // unchanged and like_count stays "".
                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    // The count is written back before setLikeDislike so that the
                                    // list and the label agree.
                                    JPE_Zone_arrayList.get(posiit).setLikes(like_count);
                                    // setLikeDislike picks its icon from the item at pos, not
                                    // posiit. Both must point at the same item for the icon to
                                    // match the count.
                                    setLikeDislike(like_count);
                                    // The shared list is cleared and refilled from this list, so
                                    // readers of getQuotesTemp see the updated count and liked
                                    // flag.
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    // The event carries posiit, which is an index into this
                                    // activity's list, together with the item id, so a receiver
                                    // can match the item either way.
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(posiit).getLiked(), posiit, like_count, JPE_Zone_arrayList.get(posiit).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList)));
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
                // Same reply handling as the 100 branch; only the endpoint name differs.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (lk == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(posiit))));

                            if (success.equals("1")) {

                                String like_count = "";

                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(posiit).setLikes(like_count);
                                    setLikeDislike(like_count);
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(posiit).getLiked(), posiit, like_count, JPE_Zone_arrayList.get(posiit).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList)));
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
                // Same request and reply handling as the 101 branch.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (lk == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(posiit))));

                            if (success.equals("1")) {

                                String like_count = "";

                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(posiit).setLikes(like_count);
                                    setLikeDislike(like_count);
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(posiit).getLiked(), posiit, like_count, JPE_Zone_arrayList.get(posiit).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList)));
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
                // Same request and reply handling as the 100 branch.
                if (JPE_Zone_methods.isConnectingToInternet()) {

                    final RequestBody requestBody = JPE_Zone_methods.getAPIRequest("get_image_like1", 0, image_id, "", "0", "", "", "", "", "", "", "", "", "", "", India_PFG_DeviceInfoUtils.getIMEI(getApplicationContext()), "", null);
                    if (lk == true) {
                    }

                    new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(String success, String isLike, String msg) {

                            Log.e("#LikePostemp", String.valueOf(getFullArrayPos(JPE_Zone_arrayList.get(posiit))));

                            if (success.equals("1")) {

                                String like_count = "";

                                if (isLike.equals("1")) {
                                    try {
                                        Log.e("#LikeRegisterSuccess", isLike);
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) + 1);
                                        Log.e("#Likeno", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(true);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Log.e("#LikeRegisterelse", "LikeRegisterelse");
                                        like_count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(posiit).getLikes()) - 1);
                                        Log.e("#Likeno_else", like_count);
                                        JPE_Zone_arrayList.get(posiit).setLiked(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    JPE_Zone_arrayList.get(posiit).setLikes(like_count);
                                    setLikeDislike(like_count);
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().clear();
                                    India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList);
                                    India_PFG_GlobalBus.getBus().postSticky(new India_PFG_EventLiked(JPE_Zone_arrayList.get(posiit).getLiked(), posiit, like_count, JPE_Zone_arrayList.get(posiit).getId(), "image"));
                                    Log.e("#LikeMySingleton", String.valueOf(India_PFG_MySingleton.getInstance().getQuotesTemp().addAll(JPE_Zone_arrayList)));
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
            e.printStackTrace();
        }
    }

    /**
     * Shows like_count exactly as given and picks the filled or empty icon from the liked flag of
     * the item at pos. pos must be a valid index into JPE_Zone_arrayList.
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
     * Offers the choice between saving with the watermark and removing it by watching a rewarded
     * ad. Both previews show a snapshot of JPE_Zone_savelayout taken when the dialog opens.
     */
    public void ADDWaterDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Dismissing with back or an outside touch runs none of the button handlers, so the
        // watermark's visibility is left as it was.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.jan_26_dialog_watermark);

        // The drawing cache has to be on for getDrawingCache to return the layout's pixels. The
        // bitmap is created before the cache is turned off again so that the snapshot no longer
        // depends on it.
        JPE_Zone_savelayout.setDrawingCacheEnabled(true);
        Bitmap viewToImage = Bitmap.createBitmap(JPE_Zone_savelayout.getDrawingCache());
        FrameLayout frameLayout = JPE_Zone_savelayout;
        frameLayout.setDrawingCacheEnabled(false);

        final ImageView Tv_remove = (ImageView) dialog.findViewById(R.id.remove_btn);
        final ImageView Tv_with_w = (ImageView) dialog.findViewById(R.id.with_btn);
        final ImageView IV_close = (ImageView) dialog.findViewById(R.id.iv_close);
        final ImageView iv_1 = (ImageView) dialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = (ImageView) dialog.findViewById(R.id.iv_2);
        // Both previews get the same snapshot. Any difference between them comes from the dialog
        // layout, not from this code.
        iv_1.setImageBitmap(viewToImage);
        iv_2.setImageBitmap(viewToImage);

        Tv_with_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watermark is made visible before the task starts, so it is already showing
                // while the task runs.
                JPE_Zone_addwatermark.setVisibility(View.VISIBLE);
                dialog.dismiss();

                new AsyncTaskRunner().execute();


            }
        });

        IV_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the watermark and saves nothing.
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        Tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watermark is hidden before the ad is shown. saveimg runs only from
                // onAdDismissed, so nothing is saved here unless the ad module calls that method.
                JPE_Zone_addwatermark.setVisibility(View.GONE);
                dialog.dismiss();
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

}
