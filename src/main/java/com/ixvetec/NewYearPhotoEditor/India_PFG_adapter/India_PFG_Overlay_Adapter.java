/*
 * Shows a list of overlay models as image cards, using each model's show_overlay value as the
 * drawable resource. The list passed to the constructor is held as is, and getItemCount, getItem
 * and getItemId all read from it. background() only stores its argument in bg.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.R;

import java.util.List;

public class India_PFG_Overlay_Adapter extends RecyclerView.Adapter<India_PFG_Overlay_Adapter.ViewHolder> {

    public int bg;
    public Context JPE_Zone_context;
    public List<India_PFG_OverlayModel> JPE_Zone_overlayModel;

    public India_PFG_Overlay_Adapter(Context context, List<India_PFG_OverlayModel> overlayModel) {

        this.JPE_Zone_context = context;
        this.JPE_Zone_overlayModel = overlayModel;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_autobg_sp_overlay_list, parent, false);
        return new ViewHolder(itemView);
    }

    public void background(int bg) {

        this.bg = bg;
    }

    @Override
    public void onBindViewHolder(India_PFG_Overlay_Adapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // getItem returns Object, so the cast back to the overlay model is needed before reading
        // its resource id.
        holder.overlay_image.setImageResource(((India_PFG_OverlayModel) getItem(position)).getShow_overlay());

    }

    @Override
    public int getItemCount() {
        return JPE_Zone_overlayModel.size();
    }

    public Object getItem(int position) {
        return JPE_Zone_overlayModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf compares with equals, which the overlay model does not override, so it finds the
        // first index holding the same instance; for a list [a, b, a], position 2 gives id 0.
        return JPE_Zone_overlayModel.indexOf(getItem(position));
    }

    /**
     * Looks up the card and its image view from the overlay row layout once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView overlay_main;
        public ImageView overlay_image;

        public ViewHolder(View itemView) {
            super(itemView);

            overlay_main = itemView.findViewById(R.id.overlay_main);
            overlay_image = itemView.findViewById(R.id.overlay_image);

        }
    }
}
