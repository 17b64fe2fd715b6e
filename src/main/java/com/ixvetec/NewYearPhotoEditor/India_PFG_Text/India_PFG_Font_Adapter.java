/*
 * Lists font asset paths as text rows, each drawn in its own typeface, and marks one tapped row as
 * selected. Binding loads the typeface from assets, attaches a click listener, and colors the row
 * by comparing its position with row_index. A tap stores the position and rebinds every row so
 * that only one row carries the highlight.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_Text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;

public class India_PFG_Font_Adapter extends RecyclerView.Adapter<India_PFG_Font_Adapter.ViewHolder> {

    /**
     * -1 means no row is selected, since no position is negative.
     */
    public int row_index=-1;
    public ArrayList<String> fontList;
    public Context mContext;


    public India_PFG_Font_Adapter(Context context, ArrayList<String> fontList) {
        this.fontList = fontList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_autobg_font_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // createFromAsset throws when the path is not a readable font; the catch below then
            // skips the listener and color for that row only.
            holder.tvFontListItem.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fontList.get(position)));
            Log.e("#dataGet",""+fontList.get(position));
            holder.tvFontListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so this listener must be rebound
                    // whenever rows shift.
                    row_index=position;
                    // A full rebind clears the highlight on the old row and sets it on the new one
                    // in a single pass.
                    notifyDataSetChanged();
                }
            });
            // Each branch sets a color, because recycled views keep the color of their last row.
            if (row_index==position){
                holder.tvFontListItem.setTextColor(Color.parseColor("#FF6B23"));
            }else {
                holder.tvFontListItem.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFontListItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFontListItem = itemView.findViewById(R.id.tvFontListItem);
        }
    }
}
