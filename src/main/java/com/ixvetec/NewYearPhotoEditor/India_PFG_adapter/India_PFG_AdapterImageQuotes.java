/*
 * Shows quote items as thumbnail cards with formatted like, download and view counts. A tap
 * downloads the full image into the app's external Files folder and opens
 * India_PFG_PhotoEdit_Activity on it. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only data rows. A tap fills the shared
 * singleton quote list, finds the row's index in arrayListTemp with getRealPos, and starts a
 * SaveTask. Its onPostExecute stores the file URI in India_PFG_Constants.uri_saveframe and starts
 * the editor, passing that index as "position".
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_InterAdListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_MySingleton;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

/**
 * Adapter for a grid of quote images that can hold data rows, null entries shown as ad rows, and a
 * progress row. Each adapter keeps its own lists and helpers; only arrayListTemp is shared, as the
 * list the editor screens read the tapped frame from.
 */
public class India_PFG_AdapterImageQuotes extends RecyclerView.Adapter {

    public ArrayList<India_PFG_ItemQuotes> arrayList;
    /**
     * Static, because the editor screens (PhotoFrame_Activity, FrameSelectadapter) read the tapped
     * frame from it at real_pos; a tap points it at the tapped adapter's own list, tempList.
     */
    public static ArrayList<India_PFG_ItemQuotes> arrayListTemp;
    /**
     * Keeps this adapter's list even after another adapter's constructor overwrites the static
     * arrayListTemp.
     */
    public ArrayList<India_PFG_ItemQuotes> tempList;
    public Context context;
    /**
     * Position of the most recently bound data row; it changes on every bind, so it follows
     * scrolling rather than taps.
     */
    public int pos;
    public India_PFG_Methods methods;
    /**
     * When true, rows whose item is approved show the status icon; when false the icon stays
     * hidden for every row.
     */
    public Boolean isUserData = false;

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * code makes onCreateViewHolder return null.
     */
    public final int VIEW_PROG = -1;
    public final int ITEM_AD = 2;
    public final int ITEM_DATA = 0;
    /**
     * Empty listener handed to India_PFG_Methods in the constructor, so callbacks through it do
     * nothing here.
     */
    public India_PFG_InterAdListener interAdListener = new India_PFG_InterAdListener() {
        @Override
        public void onClick(int position, String type) {

        }
    };

    /**
     * Because arrayListTemp is static, the adapter constructed most recently decides what the
     * editor screens read, until a row is tapped.
     */
    public India_PFG_AdapterImageQuotes(Context context, Boolean isUserData, ArrayList<India_PFG_ItemQuotes> arrayList, ArrayList<India_PFG_ItemQuotes> arrayListTemp) {
        this.arrayList = arrayList;
        this.arrayListTemp = arrayListTemp;
        this.tempList = arrayListTemp;
        this.context = context;
        this.isUserData = isUserData;
        this.methods = new India_PFG_Methods(context, interAdListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_PROG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_layout_progressbar, parent, false);
            return new ProgressViewHolder(view);
        } else if (viewType == ITEM_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_layout_quotes_image, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == ITEM_AD) {
            return (new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_item_ad, parent, false)));
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Ad rows, which are null entries, skip this block, so an AdHolder keeps its layout
        // exactly as inflated.
        if (getItemViewType(position) == ITEM_DATA) {

            if (holder instanceof MyViewHolder) {

                pos = position;
                final MyViewHolder myViewHolder = (MyViewHolder) holder;

                // Counts are stored as strings and parsed as doubles before formatting; a null or
                // non-numeric count throws here and stops the bind.
                myViewHolder.tv_likes.setText(methods.format(Double.parseDouble(arrayList.get(position).getLikes())));
                myViewHolder.tv_downloads.setText(methods.format(Double.parseDouble(arrayList.get(position).getDownloads())));
                myViewHolder.tv_views.setText(methods.format(Double.parseDouble(arrayList.get(position).getViews())));

                if (isUserData && arrayList.get(position).getIsApproved()) {

                    myViewHolder.iv_status.setVisibility(View.VISIBLE);
                } else {

                    myViewHolder.iv_status.setVisibility(View.GONE);
                }

                myViewHolder.frame_click_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            // Hands this adapter's own list to the editor screens, then maps the
                            // clicked row to its index there by id, because that list can differ
                            // from the displayed one. An unmatched id falls back to index 0. The
                            // bound position is used, the same one the id and URL below come
                            // from; rows are only appended, and any change rebinds the holder.
                            arrayListTemp = tempList;
                            int real_pos = getRealPos(position);
                            // Replaces the shared singleton list with the current rows before the
                            // editor opens; the editor reads the frame at the passed position from
                            // arrayListTemp.
                            India_PFG_MySingleton.getInstance().getQuotes().clear();
                            India_PFG_MySingleton.getInstance().getQuotes().addAll(arrayList);

                            String url = arrayList.get(position).getImageBig();

                            SaveTask saveTask = new SaveTask("save", arrayList.get(position).getId(), real_pos);
                            saveTask.execute(arrayList.get(position).getImageBig1());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The spinner is shown on every bind and hidden by both Picasso callbacks, so a
                // failed load also clears it and leaves the placeholder.
                myViewHolder.progressBar.setVisibility(View.VISIBLE);

                // The card loads a thumbnail-sized URL derived from getImageBig, while a tap
                // downloads getImageBig1.
                String imageUri = methods.getImageThumbSize(arrayList.get(position).getImageBig(), context.getString(R.string.latest));

                Picasso.with(context).load(imageUri)
                        .placeholder(R.drawable.natalday_place_banner)
                        .into(myViewHolder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {

                                myViewHolder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {

                                myViewHolder.progressBar.setVisibility(View.GONE);
                            }
                        });
            } else {

                // Reached when a data-type row is bound to a holder that is not a MyViewHolder;
                // the static ProgressViewHolder.progressBar is the bar of the progress holder
                // created last.
                if (getItemCount() == 1) {

                    ProgressViewHolder.progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader is true only for position == arrayList.size(); below that, a null entry maps to
        // ITEM_AD and any other entry to ITEM_DATA.
        if (isHeader(position))
            return VIEW_PROG;

        if (arrayList.get(position) == null) {

            return ITEM_AD;
        } else {
            return ITEM_DATA;
        }
    }

    public boolean isHeader(int position) {
        return position == arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted ahead of it.
        return position;
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so each ProgressViewHolder constructor overwrites it and it refers only to the
         * last created holder's bar.
         */
        public static CircularProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pb);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;
        public ProgressBar progressBar;
        public ImageView iv_status;
        public RelativeLayout frame_click_rl;
        public TextView tv_likes, tv_views, tv_downloads;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_by_cat);
            iv_status = view.findViewById(R.id.iv_img_status);
            tv_likes = view.findViewById(R.id.tv_img_likes);
            tv_views = view.findViewById(R.id.tv_img_views);
            tv_downloads = view.findViewById(R.id.tv_img_downloads);
            progressBar = view.findViewById(R.id.pb_image_by_cat);
            frame_click_rl = view.findViewById(R.id.frame_click_rl);

            // Set once per holder, since the tooltip text does not depend on the bound row.
            TooltipCompat.setTooltipText(iv_status, context.getString(R.string.approved));
        }
    }

    /**
     * Scans arrayListTemp in order and returns the first index whose id equals the id at pos in
     * arrayList. For example, with arrayListTemp ids [7, 9, 4] and a row id of 4 it returns 2. It
     * returns 0 when nothing matches or when the scan throws, as with a null list or null id, so a
     * miss looks the same as a real match at index 0.
     */
    public int getRealPos(int pos) {

        try {
            for (int k = 0; k < arrayListTemp.size(); k++) {

                if (arrayListTemp.get(k).getId().equals(arrayList.get(pos).getId())) {

                    return k;
                }
            }
        } catch (Exception e) {
            Log.e("#eee", e.getMessage() + "");
            e.printStackTrace();
        }

        return 0;
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveTask extends AsyncTask<String, String, String> {

        public URL myFileUrl;
        public File file;
        public ProgressDialog pDialog;
        /**
         * With option "save" the dialog shows the downloading message, the file is media-scanned
         * and the editor is opened; any other value only dismisses the dialog.
         */
        public String option, qoute_id;
        /**
         * Index of the tapped item in arrayListTemp, forwarded to the editor as the "position"
         * extra.
         */
        public int real_pos;

        public SaveTask(String option, String qoute_id, int real_pos) {

            this.option = option;
            this.qoute_id = qoute_id;
            this.real_pos = real_pos;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_DARK);

            if (option.equals("save")) {

                pDialog.setMessage(context.getResources().getString(R.string.downloading));
            } else {

                pDialog.setMessage(context.getResources().getString(R.string.please_wait));
            }
            pDialog.setIndeterminate(false);
            pDialog.show();
        }

        @Override
        public String doInBackground(String... args) {

            FileOutputStream outStream = null;
            try {

                String image_url = args[0];

                myFileUrl = new URL(image_url);
                String path = myFileUrl.getPath();
                // The file name is the last segment of the URL path, so a query string is dropped;
                // a path of /img/q5.png gives q5.png. Two URLs whose paths end in the same name
                // share one file.
                String filename = path.substring(path.lastIndexOf('/') + 1);

                // Files go under the app's Android/data directory on external storage; mkdirs also
                // creates any missing parent directories.
                File mediaStorageDir = new File(Environment.getExternalStorageDirectory() +
                        "/Android/data/"
                        + context.getPackageName()
                        + "/Files");

                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                String path_download_image = mediaStorageDir.getPath() + File.separator + filename;

                file = new File(path_download_image);

                // An existing file with the same name is reused without downloading or rescanning,
                // and the result is "2".
                if (!file.exists()) {

                    URLConnection ucon;
                    InputStream is;

                    if (image_url.contains("https://")) {

                        HttpsURLConnection conn = (HttpsURLConnection) myFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();

                        ucon = conn;
                        is = ucon.getInputStream();
                    } else {

                        HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();

                        ucon = conn;
                        is = ucon.getInputStream();
                    }

                    outStream = new FileOutputStream(file);
                    byte[] buff = new byte[4096];

                    //Read bytes (and store them) until there is nothing more to read(-1)
                    int len;
                    // Copies in 4096-byte chunks; read returns -1 at the end of the stream.
                    while ((len = is.read(buff)) != -1) {

                        // On cancel, both streams are closed and the partial file is deleted, so
                        // a later save of the same name downloads it again.
                        if (isCancelled()) {

                            is.close();
                            outStream.close();
                            file.delete();
                            return null;
                        }

                        outStream.write(buff, 0, len);
                    }

                    //clean up
                    outStream.flush();
                    outStream.close();
                    is.close();

                    // The scan makes the saved image visible to other apps; its callback is empty,
                    // so nothing waits for it to finish.
                    if (option.equals("save")) {

                        MediaScannerConnection.scanFile(context,
                                new String[]{file.getAbsolutePath()},
                                null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    }

                    return "1";

                } else {

                    return "2";
                }

            } catch (Exception e) {

                e.printStackTrace();
                // A download that fails partway leaves no partial file, so a later save of the
                // same name downloads it again.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception ignored) {
                    }
                    file.delete();
                }
                // Any exception, including a failed connect or write, ends up as "0", which
                // onPostExecute turns into a retry toast.
                return "0";
            }
        }

        @Override
        public void onPostExecute(final String s) {

            // A cancelled task never reaches this method, because AsyncTask calls onCancelled
            // instead, so the null returned on cancel is never compared here.
            if (s.equals("1") || s.equals("2")) {

                switch (option) {
                    case "save":

                        // The two branches differ only in the toast text; each stores the file URI
                        // and opens the editor at real_pos with type "online".
                        if (s.equals("2")) {

                            Toast.makeText(context, context.getResources().getString(R.string.quote_already_saved), Toast.LENGTH_SHORT).show();
                            // The editor finds the image through this static URI, not through an
                            // intent extra.
                            India_PFG_Constants.uri_saveframe = Uri.fromFile(file);
                            Intent intent = new Intent(context, India_PFG_PhotoEdit_Activity.class);
                            intent.putExtra("position", real_pos);
                            intent.putExtra("type", "online");

                            Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context.getApplicationContext(), R.anim.jan_26_animation1, R.anim.jan_26_animation2).toBundle();
                            // FLAG_ACTIVITY_NEW_TASK is needed because context is only typed as
                            // Context, and starting an activity from a non-Activity context
                            // requires this flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, bndlanimation);
                        } else {

                            Toast.makeText(context, context.getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
                            India_PFG_Constants.uri_saveframe = Uri.fromFile(file);
                            Intent intent = new Intent(context, India_PFG_PhotoEdit_Activity.class);
                            intent.putExtra("position", real_pos);
                            intent.putExtra("type", "online");

                            Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context.getApplicationContext(), R.anim.jan_26_animation1, R.anim.jan_26_animation2).toBundle();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, bndlanimation);
                        }

                        break;

                    default:
                        pDialog.dismiss();
                        break;
                }

            } else {

                Toast.makeText(context, context.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }

            // Runs for every result; the default branch has already dismissed the dialog, and
            // dismissing a dismissed dialog has no effect.
            pDialog.dismiss();
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {

        /**
         * Ad container from the ad layout; onBindViewHolder never touches AdHolder rows, so
         * nothing here fills it.
         */
        public final RelativeLayout rlAdvertisement;

        public AdHolder(View itemView) {
            super(itemView);
            rlAdvertisement = itemView.findViewById(R.id.relAd_bignative);
        }
    }
}
