/*
 * Captures the raw Result type that UserApi.logout uses to parse the logout reply for
 * AboutPresenter.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class LogoutResultType extends TypeToken<Result> {
    final AboutPresenter owner;

    LogoutResultType(AboutPresenter owner) {
        this.owner = owner;
    }
}
