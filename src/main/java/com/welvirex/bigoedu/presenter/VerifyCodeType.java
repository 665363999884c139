/*
 * Gson type token for the plain Result reply to the code check; the presenter reference is only
 * stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class VerifyCodeType extends TypeToken<Result> {
    final VerifyCodePresenter presenter;

    VerifyCodeType(VerifyCodePresenter verifyCodePresenter) {
        this.presenter = verifyCodePresenter;
    }
}
