/*
 * Draws only the bitmap held in its own field, at the canvas origin with the drawable's paint; the
 * field is filled in from outside.
 */
package com.welvirex.bigoedu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * 内部持有原始图片的 Drawable
 */
public class BitmapHolderDrawable extends BitmapDrawable {

    protected Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        // Until a bitmap is assigned nothing is drawn, so the drawable acts as an empty
        // placeholder.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }

}
