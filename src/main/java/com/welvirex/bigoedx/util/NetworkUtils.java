/*
 * Answers connectivity questions from the system ConnectivityManager: whether any active network
 * is connected, or whether the active connected network is Wi-Fi. A null context, a null manager
 * or no active network all give false.
 */
package com.welvirex.bigoedx.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvirex.bigoedx.base.MyApplication;

public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        Context context = MyApplication.getAppContext();
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        return true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        if (null == context) {
            return false;
        }
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (null != connectManager) {
            networkInfo = connectManager.getActiveNetworkInfo();
        }
        // Mobile data and other connected types give false here, even when isNetworkAvailable
        // returns true.
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }
}
