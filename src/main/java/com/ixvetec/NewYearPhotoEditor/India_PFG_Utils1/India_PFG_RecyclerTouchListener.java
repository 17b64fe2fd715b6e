/*
 * Reports taps and long presses on RecyclerView items to a ClickListener, with the child under the
 * finger and its adapter position. Each intercepted event goes through a GestureDetector. When the
 * detector reports a completed tap, onInterceptTouchEvent calls onClick, and the detector's
 * long-press callback calls onLongClick itself.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class India_PFG_RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public India_PFG_RecyclerTouchListener.ClickListener clickListener;

    public India_PFG_RecyclerTouchListener(Context context, final RecyclerView recyclerView, final India_PFG_RecyclerTouchListener.ClickListener clickListener) {
        this.clickListener = clickListener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report true when a single tap is lifted, which
                // is what triggers onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Events are only watched, never taken, so scrolling and the item views' own touch
        // handling carry on.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
