package com.welvirex.bigoedu.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.welvirex.bigoedu.api.MiscApi;

/**
 * Html.ImageGetter that returns an empty placeholder at once and fills it asynchronously:
 * ImageLoadCallback stores the downloaded bitmap in the placeholder and re-sets this TextView's
 * text so the image is laid out.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private String html;
    Context context;
    /**
     * Read by ImageLoadCallback once the image has loaded.
     */
    TextView textView;

    public HtmlImageGetter(String html, Context context, TextView textView) {
        this.html = html;
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        // The drawable is returned before the load finishes and has empty bounds until the bitmap
        // arrives.
        final BitmapHolderDrawable drawable = new BitmapHolderDrawable();
        MiscApi.getInstance().loadImage(url, new ImageLoadCallback(this, drawable));
        return drawable;
    }
}
