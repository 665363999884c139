/*
 * Streams the package from one URL into CachePaths.apkPath with OkHttp, then always calls
 * service.finishDownload. A non-2xx answer or a missing body throws inside the try, so it takes
 * the same path as a network or write error: the error is logged and the partial file is deleted.
 */
package com.welvirex.bigoedu.service;

import android.util.Log;

import com.welvirex.bigoedu.common.CachePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the package to CachePaths.apkPath; a failed download leaves no file behind. Runs on a
 * worker thread and stops the service when done.
 */
class ApkDownloadTask implements Runnable {
    private static final String TAG = ApkDownloadTask.class.getSimpleName();

    private final UpdateService service;
    private final String url;

    ApkDownloadTask(UpdateService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        File file = new File(CachePaths.apkPath);
        // A new client is built for each download: 15 s to connect and 60 s between reads, with no
        // limit on the total time.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the connection, on every path.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new Exception("download failed: " + response.code());
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                // 8 KB chunks keep memory use flat however large the package is.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "apk download failed", e);
            file.delete();
        }
        // Sits outside the catch, so the service is told even after a failure.
        service.finishDownload();
    }
}
