/*
 * Shows one image per entry of a drawable resource array, so the row count is the array's length.
 * Tapping an image opens the photo editor with the tapped index and the type "offline", using
 * custom enter and exit animations.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;

public class India_PFG_Castomlistadapter extends RecyclerView.Adapter<India_PFG_Castomlistadapter.Holder> {
    public Context JPE_Zone_context;
    public ArrayList<String> st;
    public int[] JPE_Zone_image1;

    public India_PFG_Castomlistadapter(Context context, int[] image) {
        this.JPE_Zone_context = context;
        this.JPE_Zone_image1 = image;
        this.st = st;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_listadater, parent, false);
        return new India_PFG_Castomlistadapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") final int position) {
        // The position indexes the resource array directly, for example position 2 shows image[2].
        holder.item.setImageResource(JPE_Zone_image1[position]);
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JPE_Zone_context, India_PFG_PhotoEdit_Activity.class);
                // The editor receives the index into the array rather than the resource id,
                // together with the "offline" type.
                intent.putExtra("position", position);
                intent.putExtra("type", "offline");
                Log.e("#OnClick", String.valueOf(JPE_Zone_image1[position]));
                // The two anim resources are packed into an options bundle that is passed to
                // startActivity.
                Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(JPE_Zone_context.getApplicationContext(), R.anim.jan_26_animation1, R.anim.jan_26_animation2).toBundle();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JPE_Zone_context.startActivity(intent, bndlAnimation);
            }
        });
    }


    @Override
    public int getItemCount() {
        return JPE_Zone_image1.length;
    }


    public class Holder extends RecyclerView.ViewHolder {
        public ImageView item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }

    }
}
