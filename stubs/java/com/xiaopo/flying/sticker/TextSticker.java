// Stand-in for the flying-sticker library: stickers placed over a photo, moved with one finger, scaled and turned with two.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;

    public TextSticker(Context context) {
        paint.setTextSize(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * The sticker is sized to the text laid out at one line's width. The library's TextSticker
     * instead fits its text into a fixed box by resizing it.
     */
    private StaticLayout layout() {
        int w = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return new StaticLayout(text, paint, Math.max(w, 1), align, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return layout().getWidth();
    }

    @Override
    public int getHeight() {
        return Math.max(layout().getHeight(), 1);
    }

    @Override
    public void draw(Canvas canvas) {
        layout().draw(canvas);
    }
}
