/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served); WeChat is not installed here, so
 * no login or payment ever happens.
 * This interface: the app's handle on WeChat, made by WXAPIFactory.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Returns whether the request was handed to WeChat. */
    boolean sendReq(BaseReq req);

    /** Returns whether the intent came from WeChat and was handed to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
