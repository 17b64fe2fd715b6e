/*
 * Lists categories. A null entry becomes an ad row, and every other entry shows its large image,
 * loaded by Picasso with a banner placeholder, and its name. Tapping a category first goes through
 * the ad manager's click-counting interstitial. Only in its onAdDismissed callback does it open
 * the frame activity with the category's name and id and then finish the current activity.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_Frame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemCat;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class India_PFG_CategoryAdapter extends RecyclerView.Adapter {
    /**
     * filteredArrayList starts as the very same list object as arrayList, not a copy.
     */
    public ArrayList<India_PFG_ItemCat> arrayList, filteredArrayList;
    /**
     * The view types are 0 for data rows and 2 for ad rows.
     */
    public final int ITEM_DATA = 0, ITEM_AD = 2;
    /**
     * Each data row inflation overwrites this field, so it only ever holds the last data row's
     * view.
     */
    public View itemView;
    public Activity context;
    public India_PFG_Methods methods;
    public String type;

    public India_PFG_CategoryAdapter(Activity activity, ArrayList<India_PFG_ItemCat> arrayList, String type) {
        this.arrayList = arrayList;
        this.context = activity;
        this.type = type;
        this.filteredArrayList = this.arrayList;
        methods = new India_PFG_Methods(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is how an ad slot is marked. For example, the list [cat, null, cat] gives
        // the types 0, 2, 0.
        if (arrayList.get(position) == null) {
            return ITEM_AD;
        } else {
            return ITEM_DATA;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_DATA) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_layout_portraitfull, parent, false);
            viewHolder = new MyViewHolder(itemView);
        } else if (viewType == ITEM_AD) {
            viewHolder = new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_item_ad, parent, false));
        }
        // getItemViewType only returns the two handled types, so a holder is always created.
        return viewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        int viewType = getItemViewType(position);
        // Ad rows get nothing bound here; their holder only looks up the ad container.
        if (viewType == ITEM_DATA) {
            int real_pos = position;
            ((MyViewHolder) holder).main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation happens only in onAdDismissed, so the frame activity opens after
                    // the ad manager reports the ad as dismissed.
                    India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(context, new India_PFG_ADModuleManager.AdListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent intent = new Intent(context, India_PFG_Frame_Activity.class);
                            intent.putExtra("cat", "online");
                            // The name and id come from the position captured at bind time.
                            intent.putExtra("catName", arrayList.get(position).getName());
                            intent.putExtra("catid", arrayList.get(position).getId());
                            intent.putExtra("cattype", "start");
                            context.startActivity(intent);
                            // Finishing takes this screen off the back stack once the frame
                            // activity starts.
                            context.finish();
                        }
                    });


                }
            });
            try {
                // The placeholder banner shows until the image at the large-image URL loads. Any
                // exception here is logged, and the name may stay unset.
                Picasso.with(context).load(arrayList.get(real_pos).getImageBig()).placeholder(R.drawable.jan_26_banner1).into(((MyViewHolder) holder).imageView);

                ((MyViewHolder) holder).textView_name.setText(arrayList.get(real_pos).getName());
            } catch (Exception e) {
                Log.e("#exxx", e.getMessage());
                e.printStackTrace();
            }

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name;
        public ImageView imageView;
        public View view_cat;
        public RelativeLayout linebg_changer;
        public CardView main;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_name = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView_cat);
            view_cat = itemView.findViewById(R.id.view_cat);
            linebg_changer = itemView.findViewById(R.id.linebg_changer);
            main = itemView.findViewById(R.id.card_main);
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout rlAdvertisement;

        public AdHolder(View view) {
            super(view);
            rlAdvertisement = view.findViewById(R.id.relAd_bignative);
        }
    }
}
