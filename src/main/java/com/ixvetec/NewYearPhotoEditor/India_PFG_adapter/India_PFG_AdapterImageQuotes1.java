/*
 * Displays a grid of sticker images, one per entry of the list passed in, each loaded by Picasso,
 * fitted and center-cropped into its cell with a placeholder while loading. Every row uses the
 * same layout, and taps on an image do nothing.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class India_PFG_AdapterImageQuotes1 extends RecyclerView.Adapter {

    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList;
    public ArrayList<India_PFG_ItemQuotes> arrayListTemp;
    public Activity context;
    /**
     * Holds only the most recently inflated row view, because each onCreateViewHolder call
     * overwrites it.
     */
    public View itemView;
    public Boolean isUserData;
    public India_PFG_Methods methods;
    public final int VIEW_PROG = -1;

    public India_PFG_AdapterImageQuotes1(Activity context, Boolean isUserData, ArrayList<India_PFG_ItemQuotes> arrayList, ArrayList<India_PFG_ItemQuotes> arrayListTemp) {

        this.JPE_Zone_arrayList = arrayList;
        this.arrayListTemp = arrayListTemp;
        this.context = context;
        this.isUserData = isUserData;
        methods = new India_PFG_Methods(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row gets the sticker layout whatever getItemViewType
        // returns.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_item_sticker, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        // A listener is set on every bind, but it does nothing.
        myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Picasso.with(context)
                .load(JPE_Zone_arrayList.get(position).getImageBig())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.sticker_placeholder)
                .into(myViewHolder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return JPE_Zone_arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position makes each position its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView_cat);
        }
    }
}
