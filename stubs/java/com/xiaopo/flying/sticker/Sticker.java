// Stand-in for the flying-sticker library: stickers placed over a photo, moved with one finger, scaled and turned with two.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** One item on a StickerView. It draws itself in its own 0..width x 0..height space; the matrix places it. */
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);
}
