/*
 * Shows a list of quote items whose large image URL is loaded with Picasso, with a loading
 * drawable shown until it arrives. A null entry in the list becomes an ad row; getItemViewType
 * decides the row kind from the list, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds only the picture rows. The caller's list is kept as passed, so the caller
 * must call the notify methods after changing it.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class India_PFG_MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity JPE_Zone_context;
    public int pos = -1;
    /**
     * The ad code only has to differ from ITEM_DATA within this adapter; onCreateViewHolder
     * returns no holder for any other value.
     */
    public final int ITEM_AD = 2;
    public final int ITEM_DATA = 0;
    public ArrayList<India_PFG_ItemQuotes> list;

    public India_PFG_MyListAdapter(Activity activity, ArrayList<India_PFG_ItemQuotes> arrayList) {
        this.JPE_Zone_context = activity;
        this.list = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_DATA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jan_26_item_frame, viewGroup, false);
            return new ItemHolder(view);
        } else if (viewType == ITEM_AD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jan_26_item_ad, viewGroup, false);
            return new AdHolder(view);
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Ad rows need no binding here, so only ITEM_DATA positions reach setImagePath.
        if (getItemViewType(position) == ITEM_DATA) {
            ((ItemHolder) viewHolder).setImagePath(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts null ad slots too, so position and list index are the same number.
        return this.list.size();
    }

    // A null entry marks an ad slot
    public int getItemViewType(int position) {
        if (this.list.get(position) == null) {
            return this.ITEM_AD;
        } else {
            return this.ITEM_DATA;
        }
    }

    /**
     * Keeps the ad container view; filling it is left to other code.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rlAdvertisement;

        public AdHolder(View view) {
            super(view);
            this.rlAdvertisement = view.findViewById(R.id.relAd_bignative);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ItemHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.item); 
        }

        /**
         * Logs the current list size, then asks Picasso for the item's big image URL, showing the
         * loading drawable until the image is ready.
         */
        void setImagePath(int position) {
            Log.e("#arrayList12", "" + India_PFG_MyListAdapter.this.list.size());
            Picasso.with(India_PFG_MyListAdapter.this.JPE_Zone_context).load(India_PFG_MyListAdapter.this.list.get(position).getImageBig()).placeholder(R.drawable.jan_26_ic_loading_gif).into(this.imageView);
        }
    }
}
