/*
 * Gson type token for Result<CouponPriceBean>, so the coupon reply's data is parsed as
 * CouponPriceBean before CouponCallback casts it.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CouponPriceBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CouponPriceType extends TypeToken<Result<CouponPriceBean>> {
    final CouponPresenter presenter;

    CouponPriceType(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
