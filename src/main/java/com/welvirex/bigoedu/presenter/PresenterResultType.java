/*
 * Gson type token for the raw Result type, built for a LoginController request; data gets no
 * specific element type.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class PresenterResultType extends TypeToken<Result> {
    final LoginController presenter;

    PresenterResultType(LoginController loginController) {
        this.presenter = loginController;
    }
}
