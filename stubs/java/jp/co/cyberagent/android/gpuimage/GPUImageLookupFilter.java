// Stand-in for GPUImage 1.x: filters run in plain Java on the pixels, with no OpenGL.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Colour lookup through a 512x512 table of 8x8 tiles, each 64x64, at full intensity. Blue picks
 * two neighbouring tiles, red and green the cell in each, and the two colours are mixed by the
 * fraction of blue. Alpha is kept.
 */
public class GPUImageLookupFilter extends GPUImageFilter {
    private static final int[] CELL = new int[256];

    static {
        for (int v = 0; v < 256; v++) CELL[v] = (v * 63 + 127) / 255;
    }

    private int[] lut;

    public void setBitmap(Bitmap bitmap) {
        if (bitmap.getWidth() != 512 || bitmap.getHeight() != 512) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, false);
        }
        lut = new int[512 * 512];
        bitmap.getPixels(lut, 0, 512, 0, 0, 512, 512);
    }

    @Override
    void apply(int[] px) {
        if (lut == null) return;
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            int b63 = (p & 255) * 63, q0 = b63 / 255, f = b63 - q0 * 255, q1 = f == 0 ? q0 : q0 + 1;
            int cell = CELL[(p >> 8) & 255] * 512 + CELL[(p >> 16) & 255];
            int c0 = lut[(q0 >> 3) * 32768 + (q0 & 7) * 64 + cell];
            int c1 = lut[(q1 >> 3) * 32768 + (q1 & 7) * 64 + cell];
            int g = 255 - f;
            px[i] = (p & 0xFF000000)
                    | ((((c0 >> 16) & 255) * g + ((c1 >> 16) & 255) * f) / 255) << 16
                    | ((((c0 >> 8) & 255) * g + ((c1 >> 8) & 255) * f) / 255) << 8
                    | ((c0 & 255) * g + (c1 & 255) * f) / 255;
        }
    }
}
