/*
 * Shows a list of image file paths as cards, where a null entry becomes an ad row instead of a
 * picture. The one list, imagegallary, drives getItemCount, getItemViewType and onBindViewHolder.
 * Each picture row loads its file with Glide and gets four handlers: tapping the card opens it
 * full screen in a dialog, and the delete, share and store buttons act on that row's path. Delete
 * is the only path that changes the list; after removing an entry it rebinds every row so later
 * taps use the new positions.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvetec.NewYearPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;

public class India_PFG_ImageAdapter extends RecyclerView.Adapter {
    public Activity JPE_Zone_context;
    /**
     * Paths of the images, with null marking an ad slot; the constructor replaces this with the
     * caller's own list, so removals made here also show up in that list.
     */
    public ArrayList<String> imagegallary = new ArrayList<>();
    /**
     * View type codes; getItemViewType returns one of these and onCreateViewHolder picks the
     * layout from the same value, so both must stay in step.
     */
    public final int ITEM_AD = 12;
    public final int ITEM_DATA = 0;

    public India_PFG_ImageAdapter(Activity activity, ArrayList<String> arrayList) {
        this.JPE_Zone_context = activity;
        this.imagegallary = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A non-null path gives ITEM_DATA and the creation card layout; a null path gives ITEM_AD
        // and the ad layout.
        if (viewType == ITEM_DATA) {
            final View myCreationView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jan_26_my_creation, viewGroup, false);
            return new ViewHolder(myCreationView);
        } else if (viewType == ITEM_AD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jan_26_item_ad, viewGroup, false);
            return new AdHolder(view);
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only picture rows are bound; ad rows keep whatever their inflated layout shows.
        if (getItemViewType(position) == ITEM_DATA) {
            ((ViewHolder) holder).itemofframe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The translucent theme lets the dialog fill the screen over the list; the
                    // header view is its close control.
                    final Dialog dialog = new Dialog(India_PFG_ImageAdapter.this.JPE_Zone_context, android.R.style.Theme_Translucent);
                    // The dialog shows no title bar.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.jan_26_dialog_image);
                    View headerImage = dialog.findViewById(R.id.headerimageback);
                    ImageView fullImage = dialog.findViewById(R.id.fullimage);
                    headerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Uses the position captured when this row was last bound, so the dialog shows
                    // the same path as the row's thumbnail.
                    Glide.with(India_PFG_ImageAdapter.this.JPE_Zone_context).load(imagegallary.get(position)).into(fullImage);
                    dialog.show();
                }
            });
            Glide.with(this.JPE_Zone_context).load(this.imagegallary.get(position)).into(((ViewHolder) holder).frame);
            ((ViewHolder) holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(India_PFG_ImageAdapter.this.JPE_Zone_context);
                    builder.setMessage("Do you want to delete this photo?");
                    builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The list entry is removed whether or not a file existed at that
                            // path.
                            File file = new File(India_PFG_ImageAdapter.this.imagegallary.get(position));
                            if (file.exists()) {
                                file.delete();
                            }
                            India_PFG_ImageAdapter.this.imagegallary.remove(position);
                            // Asks the media scanner to rescan the path, so gallery apps drop the
                            // deleted image from their index.
                            India_PFG_ImageAdapter.this.JPE_Zone_context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(file)))));
                            // Rebinding every row also rebuilds each row's click handlers, so
                            // their captured positions match the shortened list.
                            India_PFG_ImageAdapter.this.notifyDataSetChanged();
                            // After the last image is deleted the list is empty and the user sees
                            // a notice instead of a blank screen.
                            if (India_PFG_ImageAdapter.this.imagegallary.size() == 0) {
                                Toast.makeText(India_PFG_ImageAdapter.this.JPE_Zone_context, "No Image Found..", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            ((ViewHolder) holder).imgShare.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    // Shares the image as a file URI stream, with the app name and its store link
                    // as the accompanying text.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.TEXT", India_PFG_ImageAdapter.this.JPE_Zone_context.getString(R.string.app_name) + " Created By : http://play.google.com/store/apps/details?id=" + India_PFG_ImageAdapter.this.JPE_Zone_context.getPackageName());
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(India_PFG_ImageAdapter.this.imagegallary.get(position))));
                    India_PFG_ImageAdapter.this.JPE_Zone_context.startActivity(Intent.createChooser(intent, "Share Image using"));
                }
            });
            ((ViewHolder) holder).imgSetAs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The imgSetAs button opens this app's own store page through the market
                        // scheme, not an image action.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + India_PFG_ImageAdapter.this.JPE_Zone_context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        // The outer catch logs any other failure, including a failing browser
                        // fallback, so a tap never crashes the list.
                        try {
                            India_PFG_ImageAdapter.this.JPE_Zone_context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No market app installed: open the store page in a browser instead
                            India_PFG_ImageAdapter.this.JPE_Zone_context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + India_PFG_ImageAdapter.this.JPE_Zone_context.getPackageName())));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the null ad slots, so every row position maps directly to a list
        // index.
        return this.imagegallary.size();
    }

    // A null entry marks an ad slot
    @Override
    public int getItemViewType(int position) {
        if (this.imagegallary.get(position) == null) {
            return ITEM_AD;
        } else {
            return ITEM_DATA;
        }
    }

    /**
     * Holds the ad container from the ad layout; this adapter fills nothing into it.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rlAdvertisement;

        public AdHolder(View view) {
            super(view);
            rlAdvertisement = view.findViewById(R.id.relAd_bignative);
        }
    }

    /**
     * Looks up the card, thumbnail and the three action buttons from the creation card layout once
     * per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView itemofframe;
        public ImageView frame;
        public LinearLayout imgDelete;
        public LinearLayout imgSetAs;
        public LinearLayout imgShare;

        public ViewHolder(View view) {
            super(view);
            this.itemofframe = view.findViewById(R.id.itemofframe);
            this.frame = view.findViewById(R.id.frame);
            this.imgDelete = view.findViewById(R.id.imgDelete);
            this.imgShare = view.findViewById(R.id.imgShare);
            this.imgSetAs = view.findViewById(R.id.imgSetAs);
        }
    }
}
