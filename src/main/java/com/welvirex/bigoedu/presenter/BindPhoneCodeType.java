/*
 * Gson type token for the plain Result reply to the bind-code request; the presenter reference is
 * only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class BindPhoneCodeType extends TypeToken<Result> {
    final BindPhonePresenter presenter;

    BindPhoneCodeType(BindPhonePresenter bindPhonePresenter) {
        this.presenter = bindPhonePresenter;
    }
}
