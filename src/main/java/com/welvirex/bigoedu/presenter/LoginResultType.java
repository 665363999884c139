/*
 * Gson type token for Result<RegistBean>, so that LoginCallback2 can cast the registration reply's
 * data to RegistBean.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.RegistBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class LoginResultType extends TypeToken<Result<RegistBean>> {
    final LoginPresenter presenter;

    LoginResultType(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
