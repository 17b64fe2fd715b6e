// Stand-in for SimpleCropView: shows the image with a fixed, centred crop frame of the chosen ratio and crops to it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The frame is the largest centred rectangle of the mode's ratio inside the (turned) image;
 * FIT_IMAGE and FREE keep the whole image. It cannot be dragged.
 */
public class CropImageView extends ImageView {
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9), FREE(0, 0);

        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(270);

        final int deg;

        RotateDegrees(int deg) {
            this.deg = deg;
        }
    }

    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ratioW, ratioH, degrees;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(mode.w, mode.h);
    }

    public void setCustomRatio(int w, int h) {
        ratioW = w;
        ratioH = h;
        invalidate();
    }

    public void rotateImage(RotateDegrees d) {
        degrees = (degrees + d.deg) % 360;
        invalidate();
    }

    /** The frame inside a w x h image. */
    private RectF frameIn(float w, float h) {
        if (ratioW <= 0 || ratioH <= 0) return new RectF(0, 0, w, h);
        float fw = Math.min(w, h * ratioW / ratioH), fh = fw * ratioH / ratioW;
        return new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    /** The turned source pixels under the frame, or null when there is no image. */
    public Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        Bitmap src;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            src = ((BitmapDrawable) d).getBitmap();
        } else {
            src = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, src.getWidth(), src.getHeight());
            d.draw(new Canvas(src));
        }
        Matrix m = new Matrix();
        m.setRotate(degrees);
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        Rect r = new Rect();
        frameIn(src.getWidth(), src.getHeight()).round(r);
        r.intersect(0, 0, src.getWidth(), src.getHeight());
        return Bitmap.createBitmap(src, r.left, r.top, Math.max(r.width(), 1), Math.max(r.height(), 1));
    }

    /**
     * Only the image and a plain white frame outline are drawn here. SimpleCropView also shades
     * the area outside the frame and draws handles and guide lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        int iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
        boolean turned = degrees % 180 != 0;
        float w = turned ? ih : iw, h = turned ? iw : ih;
        float vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(vw / w, vh / h);
        Matrix m = new Matrix();
        m.setTranslate(-iw / 2f, -ih / 2f);
        m.postRotate(degrees);
        m.postScale(scale, scale);
        m.postTranslate(getPaddingLeft() + vw / 2, getPaddingTop() + vh / 2);
        canvas.save();
        canvas.concat(m);
        d.setBounds(0, 0, iw, ih);
        d.draw(canvas);
        canvas.restore();
        RectF f = frameIn(w * scale, h * scale);
        f.offset(getPaddingLeft() + (vw - w * scale) / 2, getPaddingTop() + (vh - h * scale) / 2);
        canvas.drawRect(f, frame);
    }
}
