/*
 * Gson type token for Result<Object>, used with checkRegPhoneCode; VerifyCodeCallback2 does not
 * read the reply's data.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class VerifyCodeType2 extends TypeToken<Result<Object>> {
    final VerifyCodePresenter2 presenter;

    VerifyCodeType2(VerifyCodePresenter2 presenter) {
        this.presenter = presenter;
    }
}
