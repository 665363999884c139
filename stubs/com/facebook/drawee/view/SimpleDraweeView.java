/*
 * Replacement for Fresco's com.facebook.drawee.view.SimpleDraweeView, written for this app with
 * the members it calls (Fresco's native loader does not run under Robolectric and its 2.x line
 * needs AndroidX). It is an ImageView that shows the image its URI names: http(s) images are
 * fetched with okhttp3 off the main thread and kept in a small memory cache; Fresco's res:///<id>
 * and file, content and android.resource URIs are shown directly.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SimpleDraweeView extends ImageView {

    private static OkHttpClient client;
    private static Handler mainHandler;
    /**
     * This is only a memory cache, a sixteenth of the heap capped at 32 MiB and sized in bytes.
     * Fresco also keeps images on disk, so here an image is fetched again after eviction or a
     * restart.
     */
    private static final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 16, 32L * 1024 * 1024)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** The network image this view waits for; a later setImageURI/setImageResource replaces it. */
    private String pendingUrl;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    /**
     * The attributes reach only ImageView, so fresco XML attributes such as a placeholder or
     * rounding are ignored. Fresco builds its hierarchy from them and needs to be initialized
     * before the view is created; this stub needs neither.
     */
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null string clears the image.
     */
    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }

    @Override
    public void setImageURI(Uri uri) {
        pendingUrl = null;
        String text = uri == null ? "" : uri.toString();
        if (text.length() == 0) {
            setImageDrawable(null);
            return;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Bitmap cached = memoryCache.get(text);
            if (cached != null) {
                setImageBitmap(cached);
                return;
            }
            setImageDrawable(null);
            pendingUrl = text;
            load(text);
        } else if ("res".equalsIgnoreCase(scheme)) {
            int resId;
            try {
                resId = Integer.parseInt(uri.getLastPathSegment());
            } catch (RuntimeException e) {
                setImageDrawable(null);
                return;
            }
            super.setImageResource(resId);
        } else {
            super.setImageURI(uri);
        }
    }

    @Override
    public void setImageResource(int resId) {
        pendingUrl = null;
        super.setImageResource(resId);
    }

    private void load(final String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Fresco leaves the view empty when an image cannot be fetched; so does this.
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    final Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    if (bitmap == null) {
                        return;
                    }
                    memoryCache.put(url, bitmap);
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(pendingUrl)) {
                                pendingUrl = null;
                                setImageBitmap(bitmap);
                            }
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
