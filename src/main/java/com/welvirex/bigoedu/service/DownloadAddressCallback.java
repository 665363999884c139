/*
 * Handles the version request. On success it turns download_url into an absolute address and
 * passes it to service.download. Every other outcome calls service.finishDownload, so exactly one
 * of the two runs.
 */
package com.welvirex.bigoedu.service;

import android.text.TextUtils;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VersionBean;

/**
 * Takes the download address from the version answer; an address without a scheme is relative to
 * the server's base address. Without an address, or on error, the service stops.
 */
class DownloadAddressCallback implements ResultCallback<VersionBean> {
    private final UpdateService service;

    DownloadAddressCallback(UpdateService service) {
        this.service = service;
    }

    @Override
    public void success(Result<VersionBean> result) {
        String url = result.data == null ? null : result.data.getDownload_url();
        if (TextUtils.isEmpty(url)) {
            service.finishDownload();
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // For example, base B with "/files/a.apk" gives B + "files/a.apk". The single leading
            // slash is dropped before joining.
            url = HttpRequest.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
        }
        service.download(url);
    }

    @Override
    public void error(int errCode, String errMsg) {
        service.finishDownload();
    }
}
