/*
 * Shows a grid of rounded images, one per drawable resource ID in an int array. onCreateViewHolder
 * inflates the item layout, each holder finds its image view once, and onBindViewHolder sets the
 * resource at the bound position.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_Text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvetec.NewYearPhotoEditor.R;

public class India_PFG_Background_bg_Adapter extends RecyclerView.Adapter<India_PFG_Background_bg_Adapter.MyViewHolder> {

    /**
     * Static, so every instance shares one array: each constructor call replaces it for all
     * adapters of this class, and binding and getItemCount read whichever array was set last.
     */
    public static int[] fontbg;
    public Context context;

    public India_PFG_Background_bg_Adapter(int[] fontbg, Context context) {
        this.fontbg = fontbg;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutIdForListItem = R.layout.jan_26_autobg_background_bg;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean shouldAttachToParentImmediately = false;
        // Passing false leaves attaching to RecyclerView; the parent is still used to build the
        // layout params.
        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes the array directly, so item count and array length must stay in
        // step.
        holder.grid_image.setImageResource(fontbg[position]);
    }

    @Override
    public int getItemCount() {
        return fontbg.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView grid_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            grid_image = itemView.findViewById(R.id.grid_imagee);
        }
    }

}
