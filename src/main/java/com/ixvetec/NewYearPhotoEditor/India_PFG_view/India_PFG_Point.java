/*
 * A point drawn as a filled red circle of radius 8; all points share one static anti-aliased
 * Paint, so changing its color changes every point.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class India_PFG_Point {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x, y;

    static {
        paint.setColor(Color.RED);
    }

    public India_PFG_Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(x, y, 8, paint);
    }
}
