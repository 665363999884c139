/*
 * Gson type token for the raw Result type, passed with the logout request from loadEnterprises to
 * EnterpriseLoadCallback.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class EnterpriseLoadType extends TypeToken<Result> {
    final EnterpriseSelectPresenter presenter;

    EnterpriseLoadType(EnterpriseSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
