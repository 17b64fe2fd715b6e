/*
 * Shows a fixed array of drawable resource ids as tappable thumbnails. Tapping one starts the
 * photo edit screen with a custom slide animation. Only the tapped index and the marker "offline"
 * travel in the intent, not the resource id. The frame activity passed in serves as the context
 * for starting that screen and for loading the animations.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_App_Frame_Activity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_PhotoEdit_Activity;
import com.ixvetec.NewYearPhotoEditor.R;

public class India_PFG_OfflineImageAdaptor extends RecyclerView.Adapter<India_PFG_OfflineImageAdaptor.Holder> {
    public India_PFG_App_Frame_Activity JPE_Zone_frame_activity;
    /**
     * Drawable resource ids in display order; the array length is the item count.
     */
    public int[] image1;

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView item;

        public Holder(View view) {
            super(view);
            this.item = view.findViewById(R.id.item);
        }
    }

    public India_PFG_OfflineImageAdaptor(India_PFG_App_Frame_Activity frame_activity, int[] offlineimage) {
        this.JPE_Zone_frame_activity = frame_activity;
        this.image1 = offlineimage;
    }

    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jan_26_listadater, viewGroup, false));
    }

    public void onBindViewHolder(Holder holder, @SuppressLint({"RecyclerView"}) final int position) {
        holder.item.setImageResource(this.image1[position]);
        // Logs each bound resource id under a fixed tag.
        Log.e("#OfflineImages", "" + this.image1[position]);
        holder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(JPE_Zone_frame_activity, India_PFG_PhotoEdit_Activity.class);
                // For example, tapping the third thumbnail sends position 2 with type "offline",
                // leaving the editor to resolve the image from that index.
                intent.putExtra("position", position);
                intent.putExtra("type", "offline");
                // The two animation resources become the enter and exit transitions for the
                // launched screen.
                Bundle bundle = ActivityOptions.makeCustomAnimation(JPE_Zone_frame_activity.getApplicationContext(), R.anim.jan_26_animation1, R.anim.jan_26_animation2).toBundle();
                // Starts the editor with FLAG_ACTIVITY_NEW_TASK, the flag a non-Activity context
                // would need to start a screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JPE_Zone_frame_activity.startActivity(intent, bundle);
            }
        });
    }

    public int getItemCount() {
        return this.image1.length;
    }
}
