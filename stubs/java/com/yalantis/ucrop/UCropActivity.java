// Stand-in for uCrop's crop screen: the whole picked image in a fixed frame, with Cancel and Done.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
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
 * result size when that is a smaller positive value). Done writes the pixels inside the frame,
 * here the whole image, as a JPEG to the destination and returns RESULT_OK with the output Uri;
 * Cancel or back returns RESULT_CANCELED.
 */
public class UCropActivity extends Activity {
    private static final int MAX_SIDE = 2048;
    private Bitmap bitmap;
    private Uri output;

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
            finish();
            return;
        }
        int toolbar = in.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, toolbar));

        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                getImageMatrix().mapRect(r);
                r.offset(getPaddingLeft(), getPaddingTop());
                canvas.drawRect(r, paint);
            }
        };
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
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, -2, 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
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

    private void save() {
        try (OutputStream s = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, s);
        } catch (IOException e) {
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        finish();
    }
}
