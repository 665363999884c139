/*
 * Gson type token for the plain Result reply to the resend-code request; the presenter reference
 * is only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class SendCodeType extends TypeToken<Result> {
    final VerifyCodePresenter presenter;

    SendCodeType(VerifyCodePresenter verifyCodePresenter) {
        this.presenter = verifyCodePresenter;
    }
}
