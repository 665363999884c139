/*
 * Gson TypeToken subclass that captures Result<WeixinBean>, so getType returns the full generic
 * type used to deserialize the login reply.
 */
package com.welvirex.bigoedu.wxapi;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.WeixinBean;
import com.google.gson.reflect.TypeToken;

class WeixinResultTypeToken extends TypeToken<Result<WeixinBean>> {
    final WXEntryActivity activity;

    WeixinResultTypeToken(WXEntryActivity activity) {
        this.activity = activity;
    }
}
