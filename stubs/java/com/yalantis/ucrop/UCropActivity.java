// Stand-in for uCrop's crop screen: the picked image under a fixed frame of its own shape, moved by one finger and
// zoomed by two, with Cancel and Done.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the source image, scaled down so its longer side is at most 2048 pixels (or the maximum
 * result size when that is a smaller positive value). The frame keeps the image's shape and the
 * image starts filling it; one finger drags the image, two fingers pinch-zoom it, and it never gets
 * smaller than the frame nor leaves a gap inside it. Done writes the pixels under the frame, at the
 * loaded resolution, as a JPEG to the destination and returns RESULT_OK with the output Uri; Cancel
 * or back returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    private static final int MAX_SIDE = 2048;
    private Bitmap bitmap;
    private Uri output;
    /** The frame in view pixels; the image's scale and its top left corner there. */
    private final RectF frame = new RectF();
    private float scale, left, top;
    /** The fingers' midpoint and distance at the last event. */
    private float lastX, lastY, lastSpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            bitmap = load(in.getParcelableExtra(UCrop.EXTRA_INPUT), in.getIntExtra(UCrop.EXTRA_MAX_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_Y, 0));
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            // An unreadable source ends as RESULT_CANCELED with no data, where uCrop returns
            // RESULT_ERROR with the error in the intent.
            finish();
            return;
        }
        // Until the screen is laid out, the frame is the whole image at its own size.
        frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        scale = 1;
        int toolbar = in.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, toolbar));

        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        final float margin = 16 * getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldW, int oldH) {
                // The largest frame of the image's shape inside the margin, the image filling it.
                scale = Math.min((w - 2 * margin) / bitmap.getWidth(), (h - 2 * margin) / bitmap.getHeight());
                left = (w - bitmap.getWidth() * scale) / 2;
                top = (h - bitmap.getHeight() * scale) / 2;
                frame.set(left, top, w - left, h - top);
                place(this);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                // A finger that is lifting no longer counts.
                int skip = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1;
                float[] x = new float[2], y = new float[2];
                int n = 0;
                for (int i = 0; i < e.getPointerCount() && n < 2; i++) {
                    if (i != skip) {
                        x[n] = e.getX(i);
                        y[n++] = e.getY(i);
                    }
                }
                float midX = (x[0] + x[n - 1]) / 2, midY = (y[0] + y[n - 1]) / 2;
                float span = n > 1 ? (float) Math.hypot(x[0] - x[1], y[0] - y[1]) : 0;
                if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The image point under the last midpoint goes under the new one, zoomed by the
                    // change in the fingers' distance.
                    float zoom = span > 0 && lastSpan > 0 ? span / lastSpan : 1;
                    scale *= zoom;
                    left = midX - (lastX - left) * zoom;
                    top = midY - (lastY - top) * zoom;
                    place(this);
                }
                lastX = midX;
                lastY = midY;
                lastSpan = span;
                return true;
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                canvas.drawRect(frame, paint);
            }
        };
        image.setScaleType(ImageView.ScaleType.MATRIX);
        image.setImageBitmap(bitmap);
        image.setBackgroundColor(Color.BLACK);

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> save());
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(toolbar);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private Bitmap load(Uri uri, int maxW, int maxH) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream s = open(uri)) {
            BitmapFactory.decodeStream(s, null, o);
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(o.outWidth, o.outHeight));
        if (maxW > 0 && maxW < MAX_SIDE) scale = Math.min(scale, (float) maxW / o.outWidth);
        if (maxH > 0 && maxH < MAX_SIDE) scale = Math.min(scale, (float) maxH / o.outHeight);
        int w = Math.max(1, Math.round(o.outWidth * scale)), h = Math.max(1, Math.round(o.outHeight * scale));
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h) {
            o.inSampleSize *= 2;
        }
        Bitmap b;
        try (InputStream s = open(uri)) {
            b = BitmapFactory.decodeStream(s, null, o);
        }
        if (b == null) return null;
        return b.getWidth() > w || b.getHeight() > h ? Bitmap.createScaledBitmap(b, w, h, true) : b;
    }

    /** Keeps the image at least as large as the frame and over all of it, and shows it there. */
    private void place(ImageView image) {
        scale = Math.max(scale, Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight()));
        left = Math.min(frame.left, Math.max(frame.right - bitmap.getWidth() * scale, left));
        top = Math.min(frame.top, Math.max(frame.bottom - bitmap.getHeight() * scale, top));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        image.setImageMatrix(matrix);
    }

    private void save() {
        int x = Math.round((frame.left - left) / scale), y = Math.round((frame.top - top) / scale);
        Bitmap crop = Bitmap.createBitmap(bitmap, x, y, Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(frame.width() / scale))),
                Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(frame.height() / scale))));
        try (OutputStream s = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 90, s);
        } catch (IOException e) {
            // A failed write also ends as canceled, where uCrop returns RESULT_ERROR.
            finish();
            return;
        }
        // Only the output Uri is set; uCrop also adds the crop's aspect ratio, size and offset.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        finish();
    }
}
