/*
 * Drags a view with one finger and pinch-scales and rotates it with two, keeping one gesture's
 * state in the public fields between events. ACTION_DOWN stores the finger-to-view offset that
 * later moves preserve. A second finger ends dragging until the next ACTION_DOWN, and each pinch
 * move applies the change in spacing and angle since the previous event.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_Other;

import android.view.MotionEvent;
import android.view.View;

/** One finger drags the view, two fingers scale and rotate it. Positions are read in the parent's coordinates. */
public class India_PFG_MultiTouchListener implements View.OnTouchListener {
    public float dx, dy, dist, angle;
    public boolean drag;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A copy is transformed, so the event the framework passed in stays unchanged; the copy is
        // recycled before returning.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dx = view.getX() - e.getX();
                dy = view.getY() - e.getY();
                drag = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                drag = false;
                dist = spacing(e);
                angle = angle(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag) {
                    view.setX(e.getX() + dx);
                    view.setY(e.getY() + dy);
                } else if (e.getPointerCount() > 1) {
                    float d = spacing(e), a = angle(e);
                    // Both spacings must exceed 10 so a near-zero divisor cannot blow up the
                    // scale; spacing going from 100 to 150 multiplies both scales by 1.5.
                    if (dist > 10f && d > 10f) {
                        view.setScaleX(view.getScaleX() * d / dist);
                        view.setScaleY(view.getScaleY() * d / dist);
                    }
                    view.setRotation(view.getRotation() + a - angle);
                    dist = d;
                    angle = a;
                }
                break;
        }
        e.recycle();
        return true;
    }

    public static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    public static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
