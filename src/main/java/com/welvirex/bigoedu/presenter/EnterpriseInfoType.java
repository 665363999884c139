/*
 * Gson type token for Result<EnterPriseInfo>, used by fetchEnterprise so that the scan reply's
 * data reaches EnterpriseInfoCallback as EnterPriseInfo.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class EnterpriseInfoType extends TypeToken<Result<EnterPriseInfo>> {
    final CouponPresenter presenter;

    EnterpriseInfoType(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}
