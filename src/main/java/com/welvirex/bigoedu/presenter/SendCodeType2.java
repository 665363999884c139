/*
 * Gson type token for Result<Object>, passed with the resend-code request; SendCodeCallback2 does
 * not read the data.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class SendCodeType2 extends TypeToken<Result<Object>> {
    final VerifyCodePresenter2 presenter;

    SendCodeType2(VerifyCodePresenter2 presenter) {
        this.presenter = presenter;
    }
}
