/*
 * Gson type token for the plain Result reply to the reset-password request; the presenter
 * reference is only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class ForgetPasswordType extends TypeToken<Result> {
    final ForgetPasswordPresenter presenter;

    ForgetPasswordType(ForgetPasswordPresenter forgetPasswordPresenter) {
        this.presenter = forgetPasswordPresenter;
    }
}
