/*
 * Shows festival images in a RecyclerView with like, download and view counts, an approved badge
 * for user items, and an ad row wherever the list holds null. Tapping an image fills shared static
 * state and the singleton quote list, then starts a SaveTask. That task downloads the large image
 * into the app's external Files folder, or reuses a file already there, and opens the photo
 * editor. The editor gets the file URI and the item's index in the static temp list. That temp
 * list is static, so each new adapter replaces it for all instances.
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
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_Utils;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadCat_Festi;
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

public class India_PFG_AdapterImageFestival extends RecyclerView.Adapter {

    public final int VIEW_PROG = -1;
    public ArrayList<India_PFG_ItemQuotes> arrayList;
    public Context context;
    public India_PFG_Methods methods;
    public final int ITEM_AD = 2;
    /**
     * An anonymous listener with no members added; it is handed to India_PFG_Methods in the
     * constructor.
     */
    public India_PFG_InterAdListener interAdListener = new India_PFG_InterAdListener() {
    };
    /**
     * Shared by every adapter instance; getRealPos searches it by id to turn a shown row into an
     * index for the editor.
     */
    public static ArrayList<India_PFG_ItemQuotes> arrayListTemp;
    public final int ITEM_DATA = 0;
    public Boolean isUserData = false;

    public India_PFG_AdapterImageFestival(Context context, Boolean isUserData, ArrayList<India_PFG_ItemQuotes> arrayList, ArrayList<India_PFG_ItemQuotes> arrayListTemp) {
        this.arrayList = arrayList;
        // Assigning the static list here means the latest constructed adapter decides the index
        // lookup for older ones too.
        India_PFG_AdapterImageFestival.arrayListTemp=arrayListTemp;
        this.context = context;
        this.isUserData=isUserData;
        methods = new India_PFG_Methods(context, interAdListener);

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the three handled falls through to return null.
        if (viewType == VIEW_PROG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_layout_progressbar, parent, false);
            return new ProgressViewHolder(view);
        } else if (viewType == ITEM_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_layout_quotes_image1, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == ITEM_AD) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_item_ad, parent, false);
            return new AdHolder(itemView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_DATA) {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                // Counts are stored as strings and parsed with Double.parseDouble, so a
                // non-numeric value throws NumberFormatException during binding.
                myViewHolder.tv_likes.setText(methods.format(Double.parseDouble(arrayList.get(position).getLikes())));
                myViewHolder.tv_downloads.setText(methods.format(Double.parseDouble(arrayList.get(position).getDownloads())));
                myViewHolder.tv_views.setText(methods.format(Double.parseDouble(arrayList.get(position).getViews())));
                // The badge shows only when the adapter was built for user data and the item is
                // approved; it is set to GONE otherwise because recycled holders keep their last
                // visibility.
                if (isUserData && arrayList.get(position).getIsApproved()) {
                    myViewHolder.iv_status.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.iv_status.setVisibility(View.GONE);
                }
                myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The real index is looked up from the bound position, the same one the id
                        // and URL below come from; rows are only appended, and any change rebinds
                        // the holder.
                        int realPos = getRealPos(position);
                        // These static fields and the singleton list are filled before the task
                        // starts, so they are in place when onPostExecute opens the editor.
                        India_PFG_Utils.pass_int = 100;
                        India_PFG_Utils.frame_catid = India_PFG_LoadCat_Festi.cid_cat;
                        India_PFG_Utils.frame_cattype = "festicat";
                        India_PFG_MySingleton.getInstance().getQuotes().clear();
                        India_PFG_MySingleton.getInstance().getQuotes().addAll(arrayList);
                        // The image URL goes in as args[0] of doInBackground, while the id and
                        // real index go to the constructor for use after the download.
                        new SaveTask("save", arrayList.get(position).getId(), realPos).execute(arrayList.get(position).getImageBig1());
                    }
                });

                // The spinner is shown before each load and hidden in both callbacks, so it stops
                // whether the image loads or fails.
                myViewHolder.progressBar.setVisibility(View.VISIBLE);
                // The thumbnail uses getImageBig, while a tap downloads getImageBig1.
                Picasso.with(context).load(arrayList.get(position).getImageBig()).placeholder(R.drawable.natalday_place_banner)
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

            } else if (getItemCount() == 1) {
                // Reached only when the holder is not a MyViewHolder and the list has one row; it
                // hides the shared static progress bar.
                ProgressViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * True only for the index one past the last element.
     */
    public boolean isHeader(int position) {
        return position == arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_PROG;
        }
        // A null entry marks an ad slot; it gets an AdHolder and nothing is bound to it.
        return arrayList.get(position) == null ? ITEM_AD : ITEM_DATA;
    }
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static, so each new ProgressViewHolder overwrites it and code using it touches the most
         * recently created one.
         */
        public static CircularProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pb);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView imageView;
        public ImageView iv_status;
        public TextView tv_likes, tv_downloads, tv_views;
        public ProgressBar progressBar;


        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_by_cat);
            iv_status = itemView.findViewById(R.id.iv_img_status);
            tv_likes = itemView.findViewById(R.id.tv_img_likes);
            tv_views = itemView.findViewById(R.id.tv_img_views);
            tv_downloads = itemView.findViewById(R.id.tv_img_downloads);
            progressBar = itemView.findViewById(R.id.pb_image_by_cat);

            // The tooltip is set once per holder, since the badge text does not vary by row.
            TooltipCompat.setTooltipText(iv_status,context.getString(R.string.approved));
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rlAdvertisement;

        public AdHolder(final View itemView) {
            super(itemView);
            rlAdvertisement = itemView.findViewById(R.id.relAd_bignative);
        }
    }

    /**
     * Linear search of the temp list by id. For example, shown ids [7, 9] and temp ids [3, 7, 9]:
     * adaPos 1 gives id 9, found at index 2. A missing id or any exception, such as a null temp
     * list, returns 0.
     */
    public int getRealPos(int adaPos) {
        int pos = 0;
        try {
            for (int i = 0; i < arrayListTemp.size(); i++) {
                if (arrayListTemp.get(i).getId().equals(arrayList.get(adaPos).getId())) {
                    pos = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change if rows move.
        return position;
    }

    /**
     * Option "save" selects the downloading message, the media scan and the editor launch. The
     * result is "1" for a new download, "2" for an existing file, "0" on failure and null on
     * cancel.
     */
    public class SaveTask extends AsyncTask<String, String, String> {
        public URL myFileUrl = null;
        public ProgressDialog pDialog;
        public String option, qoute_id;
        public File file;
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
            // Any option other than "save" shows the generic please-wait message.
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
                myFileUrl = new URL(args[0]);

                String path = myFileUrl.getPath();
                // The file name is the last path segment, so a path such as "/img/a/b.jpg" gives
                // "b.jpg". Two URLs ending in the same name share one file, and the second is
                // reported as already saved.
                String filename = path.substring(path.lastIndexOf('/') + 1);

                // The folder is Android/data/<package>/Files under external storage, created with
                // its parents on first use.
                File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName()
                        + "/Files");

                Log.e("#dirrr", mediaStorageDir + "");

                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                file = new File(mediaStorageDir.getPath() + File.separator + filename);
                Log.e("#file", file + "");

                // already downloaded earlier
                if (file.exists()) {
                    return "2";
                }

                InputStream inp;
                // The scheme test decides whether the connection is cast to HttpsURLConnection or
                // HttpURLConnection; both paths then read the same way.
                if (args[0].contains("https://")) {
                    URLConnection conn = (HttpsURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    inp = conn.getInputStream();
                } else {
                    URLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    inp = conn.getInputStream();
                }

                outStream = new FileOutputStream(file);

                // Copies in 4096-byte chunks and checks for cancellation before each write.
                byte data[] = new byte[4096];
                int count;
                while ((count = inp.read(data)) != -1) {
                    // On cancel both streams are closed and the partly written file is deleted,
                    // so the next run downloads it again.
                    if (isCancelled()) {
                        inp.close();
                        outStream.close();
                        file.delete();
                        return null;
                    }
                    outStream.write(data, 0, count);
                }
                outStream.flush();
                outStream.close();
                inp.close();

                // Only a saved download is handed to the media scanner so it appears in the
                // gallery; the callback does nothing.
                if (option.equals("save")) {
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }

                            });
                }
                return "1";
            } catch (Exception e) {
                // getMessage() can be null, and Log.e throws on a null message, so it is logged
                // as text.
                Log.e("#exct", e.getMessage() + "");
                e.printStackTrace();
                // A download that fails partway leaves no partial file, so the next run downloads
                // it again instead of taking it as already downloaded.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception ignored) {
                    }
                    file.delete();
                }
            }
            return "0";
        }

        @Override
        public void onPostExecute(String s) {
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so s here is "0",
            // "1" or "2".
            if (s.equals("1") || s.equals("2")) {
                switch (option) {
                    case "save":
                        // Both outcomes store the file URI and open the editor with the real index
                        // and type "online"; only the toast text differs.
                        if (s.equals("2")) {
                            Toast.makeText(context, context.getResources().getString(R.string.quote_already_saved), Toast.LENGTH_SHORT).show();
                            India_PFG_Constants.uri_saveframe = Uri.fromFile(file);
                            Intent intent = new Intent(context, India_PFG_PhotoEdit_Activity.class);
                            intent.putExtra("position", real_pos);
                            intent.putExtra("type", "online");
                            Bundle bndlanimation =
                                    ActivityOptions.makeCustomAnimation(context.getApplicationContext(), R.anim.jan_26_animation1, R.anim.jan_26_animation2).toBundle();
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's
                            // context is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, bndlanimation);
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
                            India_PFG_Constants.uri_saveframe = Uri.fromFile(file);
                            Intent intent = new Intent(context, India_PFG_PhotoEdit_Activity.class);
                            intent.putExtra("position", real_pos);
                            intent.putExtra("type", "online");
                            Bundle bndlanimation =
                                    ActivityOptions.makeCustomAnimation(context.getApplicationContext(), R.anim.jan_26_animation1, R.anim.jan_26_animation2).toBundle();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent, bndlanimation);
                        }
                        break;
                    default:
                        pDialog.dismiss();
                        break;
                }
            } else
                Toast.makeText(context, context.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            // Runs after every branch, so the dialog closes on success and on failure.
            pDialog.dismiss();
        }
    }

}
