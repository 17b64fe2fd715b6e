/*
 * Collects touch positions as points in a list and draws every stored point on the canvas. Touch
 * handling is switched on or off by a string flag. Each drag movement, or a tap without movement,
 * builds a point at the finger position. The point is appended only when it differs from the last
 * one, then the view redraws and any registered callback gets the point.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class India_PFG_DrawView extends View implements View.OnTouchListener {
    /**
     * Only onTouch appends to this list, and onDraw paints it in insertion order.
     */
    public List<India_PFG_Point> points;
    /**
     * Set on ACTION_DOWN and cleared by ACTION_MOVE, so ACTION_UP places a point only when no
     * movement came between them.
     */
    public boolean shouldClick;
    public static int pointflag = 0;
    public India_PFG_Point point;
    public OnTouchEvent onTouchEvent;
    public String is_touch;

    public void setCallBack(OnTouchEvent onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }

    public India_PFG_DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        points = new ArrayList<>();
    }

    /**
     * Only the exact string "true" attaches this view as its own touch listener; any other value
     * detaches it. The argument must not be null, since equals is called on it.
     */
    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
        if (is_touch.equals("true")) {
            this.setOnTouchListener(this);
        } else {
            this.setOnTouchListener(null);
        }
    }

    public void forceRedraw() {
        this.invalidate();
        System.gc();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Points are drawn in list order, so later points paint over earlier ones.
        for (India_PFG_Point point : points) {
            point.draw(canvas);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        pointflag = 0;
        point = null;
        // Every move event builds a point at the current position, so a drag leaves a trail of
        // points.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            shouldClick = false;
            pointflag = 0;
            point = new India_PFG_Point(event.getX(), event.getY());
            forceRedraw();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            shouldClick = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap without movement places a point where the finger was lifted
            if (shouldClick) {
                pointflag = 0;
                point = new India_PFG_Point(event.getX(), event.getY());
                forceRedraw();
                shouldClick = false;
            }
        } else {
            System.gc();
            return false;
        }
        System.gc();
        // The point field is cleared on each event, so ACTION_DOWN or an UP after a drag adds and
        // reports nothing.
        if (point != null) {

            // Only add the point if it differs from the last one in both coordinates
            boolean isNewPoint = true;
            if (this.points.size() > 0) {
                // Example: if the last point is (10,20), a new point at (10,35) is rejected
                // because X matches, while (15,35) is added.
                if (this.points.get(this.points.size() - 1).getX() == point.getX()) {
                    isNewPoint = false;
                } else if (this.points.get(this.points.size() - 1).getY() == point.getY()) {
                    isNewPoint = false;
                } else {
                    isNewPoint = true;
                }
                if (isNewPoint) {
                    this.points.add(point);
                    this.forceRedraw();
                }
            } else {
                this.points.add(point);
                this.forceRedraw();
            }

            // The callback runs even when the point was rejected as matching the last one.
            if (onTouchEvent != null) {
                onTouchEvent.onTouchCall(point);
            }
        }


        // Returning true for down, move and up keeps the gesture's later events coming to this
        // listener.
        return true;
    }

    /**
     * Implemented by the owner of this view and registered through setCallBack to receive each
     * point built from a touch.
     */
    public interface OnTouchEvent {
        public void onTouchCall(India_PFG_Point point);
    }


}
