/*
 * Shows frame thumbnails from one of two sources, chosen by the type string. With "online", images
 * are loaded by Picasso from India_PFG_PhotoEdit_Activity.arrayList, while the row count comes
 * from India_PFG_AdapterImageQuotes.arrayListTemp, so the first static list needs at least as many
 * items as the second. Any other type shows entries of the drawable array, one per element.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class India_PFG_FrameSelectadapter extends RecyclerView.Adapter<India_PFG_FrameSelectadapter.Holder> {
    public Context JPE_Zone_context;
    public ArrayList<String> st;
    public int[] JPE_Zone_image1;
    public String JPE_Zone_type;

    public India_PFG_FrameSelectadapter(Context context, int[] image, String type) {
        this.JPE_Zone_context = context;
        this.JPE_Zone_image1 = image;
        this.st = st;
        this.JPE_Zone_type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_item_frame, parent, false);
        return new India_PFG_FrameSelectadapter.Holder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @SuppressLint("RecyclerView") final int position) {
        // Any value of the type argument other than "online" is treated as offline. A null type
        // throws.
        if (JPE_Zone_type.equals("online")) {
            // A loading placeholder shows until Picasso delivers the large image. The callback
            // does nothing on success or on error.
            Picasso.with(JPE_Zone_context).load(India_PFG_PhotoEdit_Activity.arrayList.get(position).getImageBig()).placeholder(R.drawable.jan_26_ic_loading_gif).into(holder.item, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        } else {
            // In offline mode the position indexes the resource array, for example position 0
            // shows image[0].
            holder.item.setImageResource(JPE_Zone_image1[position]);
        }
    }

    @Override
    public int getItemCount() {

        // This uses the same type test as binding, so the count matches the source that
        // onBindViewHolder reads.
        if (JPE_Zone_type.equals("online")) {
            return India_PFG_AdapterImageQuotes.arrayListTemp.size();
        } else {
            return JPE_Zone_image1.length;
        }

    }

    /**
     * The holder looks up the single image view once, when it is created.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }
    }
}
