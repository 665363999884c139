/*
 * Gson TypeToken subclass giving Result<RegistBean>. login passes it to UserApi.login so
 * LoginCallback can cast the data to RegistBean.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.RegistBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class LoginResultTypeToken extends TypeToken<Result<RegistBean>> {
    final LoginController controller;

    LoginResultTypeToken(LoginController controller) {
        this.controller = controller;
    }
}
