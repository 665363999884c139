/*
 * Gson type token for Result<Object>, used when requesting a registration code; RegisterCallback
 * does not read the reply's data.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class RegisterResultType extends TypeToken<Result<Object>> {
    final PhoneRegisterPresenter presenter;

    RegisterResultType(PhoneRegisterPresenter presenter) {
        this.presenter = presenter;
    }
}
