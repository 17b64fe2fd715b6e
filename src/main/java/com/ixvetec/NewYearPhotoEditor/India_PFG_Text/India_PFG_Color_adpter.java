/*
 * Fills a RecyclerView with color swatches, each a rounded image showing one drawable resource ID
 * from an int array. The adapter inflates the swatch layout, the holder looks up its image view
 * once, and binding sets the resource at the row's position.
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

public class India_PFG_Color_adpter extends RecyclerView.Adapter<India_PFG_Color_adpter.Viewholder> {
    /**
     * Static, so the array is shared by every instance; building a second adapter swaps the
     * swatches shown by the first.
     */
    public static int[] color_arr;
    public Context context;


    public class Viewholder extends RecyclerView.ViewHolder {

        public RoundedImageView imageView;


        public Viewholder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so that rebinding on scroll does no view search.
            imageView = itemView.findViewById(R.id.color_image);
        }
    }


    public India_PFG_Color_adpter(int[] color_arr, Context context) {
        this.color_arr = color_arr;
        this.context = context;
    }


    @org.jetbrains.annotations.NotNull
    @Override
    public India_PFG_Color_adpter.Viewholder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup viewGroup, int i) {
        int layoutforItem = R.layout.jan_26_auto_color_adapter;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        boolean shouldAttachToParentImmediately = false;
        View view = inflater.inflate(layoutforItem, viewGroup, shouldAttachToParentImmediately);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull India_PFG_Color_adpter.Viewholder viewholder, int i) {
        // The index runs from 0 to getItemCount() - 1, which RecyclerView keeps in range.
        viewholder.imageView.setImageResource(color_arr[i]);
    }

    @Override
    public int getItemCount() {
        return color_arr.length;
    }

}
