// Stand-in for the flying-sticker library: stickers placed over a photo, moved with one finger, scaled and turned with two.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children, so a capture of a parent includes them. While unlocked,
 * the selected sticker has a border and corner handles; locked, touches pass through and only
 * the stickers are drawn.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] pts = new float[8];
    private Sticker current;
    private boolean locked;
    private float lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        border.setColor(0xFF2196F3);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds the sticker at the centre, fitted to half the view, and selects it. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0) place(sticker);
        invalidate();
    }

    private void place(Sticker s) {
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(s.getWidth(), s.getHeight());
        s.matrix.setScale(scale, scale);
        s.matrix.postTranslate((getWidth() - s.getWidth() * scale) / 2, (getHeight() - s.getHeight() * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stickers added before the first layout are placed now.
        for (Sticker s : stickers) if (s.matrix.isIdentity()) place(s);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            canvas.save();
            canvas.concat(s.matrix);
            s.draw(canvas);
            canvas.restore();
        }
        if (locked || current == null) return;
        corners(current);
        border.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 8; i += 2) canvas.drawLine(pts[i], pts[i + 1], pts[(i + 2) % 8], pts[(i + 3) % 8], border);
        border.setStyle(Paint.Style.FILL);
        // These corner circles are only drawn. A touch on one acts like a touch anywhere else on
        // the sticker, whereas the library's StickerView puts delete, flip and zoom icons at the
        // corners.
        for (int i = 0; i < 8; i += 2) canvas.drawCircle(pts[i], pts[i + 1], 5 * border.getStrokeWidth(), border);
    }

    private void corners(Sticker s) {
        float w = s.getWidth(), h = s.getHeight();
        pts[0] = 0; pts[1] = 0; pts[2] = w; pts[3] = 0; pts[4] = w; pts[5] = h; pts[6] = 0; pts[7] = h;
        s.matrix.mapPoints(pts);
    }

    private Sticker find(float x, float y) {
        Matrix inv = new Matrix();
        float[] p = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker s = stickers.get(i);
            p[0] = x; p[1] = y;
            s.matrix.invert(inv);
            inv.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= s.getWidth() && p[1] <= s.getHeight()) return s;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = find(e.getX(), e.getY());
                invalidate();
                lastX = e.getX();
                lastY = e.getY();
                return current != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDist = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Carry on with the fingers that stay down.
                int keep = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(keep);
                lastY = e.getY(keep);
                lastDist = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                if (e.getPointerCount() == 1) {
                    current.matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                } else {
                    float d = dist(e), a = angle(e);
                    if (lastDist > 0 && d > 0) {
                        float mx = (e.getX(0) + e.getX(1)) / 2, my = (e.getY(0) + e.getY(1)) / 2;
                        current.matrix.postScale(d / lastDist, d / lastDist, mx, my);
                        current.matrix.postRotate(a - lastAngle, mx, my);
                    }
                    lastDist = d;
                    lastAngle = a;
                }
                invalidate();
                break;
        }
        return true;
    }

    private static float dist(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
