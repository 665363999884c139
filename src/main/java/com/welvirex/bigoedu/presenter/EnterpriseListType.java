/*
 * Gson type token for the raw Result type, sent with the logout request; data gets no specific
 * element type.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class EnterpriseListType extends TypeToken<Result> {
    final CouponPresenter presenter;

    EnterpriseListType(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
