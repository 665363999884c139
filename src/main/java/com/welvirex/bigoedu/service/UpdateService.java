/*
 * Starts the update download once per run: the first start asks MiscApi for the version answer,
 * parsed as Result<VersionBean>, and later starts are ignored until finishDownload clears the flag
 * and stops the service.
 */
package com.welvirex.bigoedu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welvirex.bigoedu.api.MiscApi;

/**
 * 下载新版本安装包
 *
 * <p>Asks the version check for the new version's download address, then downloads the file to
 * CachePaths.apkPath (the app data directory + "biguo.apk") on a worker thread and stops itself.
 */
public class UpdateService extends Service {

    /**
     * Set while a download runs, so a second start does not download the file twice.
     */
    volatile boolean downloading = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is reached through starts only.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!downloading) {
            downloading = true;
            MiscApi.getInstance().getVersion(new UpdateVersionType().getType(), new DownloadAddressCallback(this));
        }
        // The system does not restart the service if it is killed, so a lost download is not
        // resumed.
        return START_NOT_STICKY;
    }

    void download(String url) {
        new Thread(new ApkDownloadTask(this, url)).start();
    }

    void finishDownload() {
        downloading = false;
        stopSelf();
    }
}
