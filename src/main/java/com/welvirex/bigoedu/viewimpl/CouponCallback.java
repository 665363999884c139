/*
 * Result callback for a coupon check. Both outcomes first hide the activity's progress. A failure
 * shows the coupon error toast. A success passes true, the order price, the coupon price and the
 * entered code to CouponActivity.setCouponResult.
 */
package com.welvirex.bigoedu.viewimpl;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CouponPriceBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class CouponCallback implements ResultCallback {
    private final CouponActivity activity;
    private final String couponCode;

    CouponCallback(CouponActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public void error(int code, String msg) {
        activity.hideProgress();
        ToastUtil.show(R.string.conpou_error);
    }

    @Override
    public void success(Result data) {
        activity.hideProgress();
        // The payload is cast without a check, so it must hold a CouponPriceBean.
        CouponPriceBean couponPrice = (CouponPriceBean) data.data;
        activity.setCouponResult(true, couponPrice.getOrder_price(),
            couponPrice.getCoupon_price(), couponCode);
    }
}
