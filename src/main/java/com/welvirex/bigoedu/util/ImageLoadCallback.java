package com.welvirex.bigoedu.util;

import android.graphics.Bitmap;

import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

/**
 * Receives the bitmap for one HTML image, puts it into the placeholder drawable and refreshes the
 * owning TextView. Load errors are ignored, so on failure the placeholder stays empty.
 */
class ImageLoadCallback extends BitmapCallback {

    final HtmlImageGetter htmlGetter;
    final BitmapHolderDrawable drawable;

    ImageLoadCallback(HtmlImageGetter htmlGetter, BitmapHolderDrawable drawable) {
        this.htmlGetter = htmlGetter;
        this.drawable = drawable;
    }

    public void applyBitmap(Bitmap bitmap, int statusCode) {
        this.drawable.bitmap = bitmap;
        // The bounds match the bitmap's pixel size; without them the image span would keep its
        // empty size.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        htmlGetter.textView.invalidate();
        // Setting the same text again makes the TextView lay out its spans again with the new
        // drawable size.
        htmlGetter.textView.setText(htmlGetter.textView.getText());
    }

    @Override
    public void onError(Call call, Exception e, int statusCode) {

    }

    @Override
    public void onResponse(Bitmap response, int statusCode) {
        applyBitmap(response, statusCode);
    }
}
