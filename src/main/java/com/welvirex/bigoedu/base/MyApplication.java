/*
 * Process-wide entry point. onCreate sets instance first, then sets up LitePal, the image loader
 * and the WeChat API, and then restores the login state. Other classes reach the application
 * through the static getters, and HttpRequest uses getAppContext to read the base address
 * resource. Those getters therefore only work once onCreate has run.
 */
package com.welvirex.bigoedu.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;

import org.litepal.LitePal;

/**
 * The application: sets up the local database, the image loader and the WeChat API, and restores
 * the login state from the saved token, so a user stays logged in across starts until logout
 * clears the token.
 */
public class MyApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static MyApplication instance;

    public static Analytics analytics = new Analytics();

    private IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code run during the setup steps below can already use
        // getInstance.
        instance = this;

        LitePal.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);

        // The token is saved at login and emptied by UserSession.clearSession.
        if (!TextUtils.isEmpty(PrefsHelper.getInstance().getString("token"))) {
            UserSession.getInstance().setLoggedIn(true);
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
