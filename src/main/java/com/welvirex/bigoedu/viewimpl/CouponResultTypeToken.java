/*
 * Gson type token that captures Result<CouponPriceBean>, so the generic payload type survives
 * erasure during parsing. The activity field is only stored.
 */
package com.welvirex.bigoedu.viewimpl;

import com.welvirex.bigoedu.entity.CouponPriceBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CouponResultTypeToken extends TypeToken<Result<CouponPriceBean>> {
    private final CouponActivity activity;

    CouponResultTypeToken(CouponActivity activity) {
        this.activity = activity;
    }
}
