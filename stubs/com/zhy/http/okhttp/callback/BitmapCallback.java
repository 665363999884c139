/*
 * Replacement for okhttputils' com.zhy.http.okhttp.callback.BitmapCallback (library not served),
 * written for this app: the callback of an image request made with okhttp3 (see
 * api/http/HttpRequest.loadBitmap). It is told the decoded bitmap or the failure, on the main
 * thread, with the HTTP status code as id (0 when no answer came).
 */
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;

import okhttp3.Call;

/**
 * Unlike okhttputils', no Callback base here: no onBefore, onAfter or inProgress.
 */
public abstract class BitmapCallback {

    /**
     * The request failed, the answer was not a success or its body is no image. call is null
     * when the request could not be built.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Bitmap response, int id);
}
