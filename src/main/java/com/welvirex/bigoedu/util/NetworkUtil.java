/*
 * Connectivity checks based on ConnectivityManager's active network: one reports any connected
 * network using the application context, the other reports only a connected Wi-Fi network for a
 * given context.
 */
package com.welvirex.bigoedu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvirex.bigoedu.base.MyApplication;

public class NetworkUtil {


    /**
     * 当前是否网络可用
     *
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        // Never changes from false; the only true result is returned directly below.
        boolean availability = false;
        Context context = MyApplication.getContext();
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return availability;
    }

    public static boolean isWifiConnected(Context ctx) {
        if (ctx == null) return false;
        ConnectivityManager manager = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
        // A connected mobile or other non-Wi-Fi network gives false.
        return activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;

    }

}
