/*
 * Receives the coupon check reply for CouponPresenter, hides the loading view, and reports to the
 * view either success with the two prices and the code that was checked, or failure.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CouponPriceBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class CouponCallback implements ResultCallback {
    final String code;
    final CouponPresenter presenter;

    CouponCallback(CouponPresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void success(Result result) {
        presenter.view.hideLoading();
        CouponPriceBean data = (CouponPriceBean) result.data;
        presenter.view.returnCouponResult(true, data.getOrder_price(), data.getCoupon_price(), this.code);
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.hideLoading();
        ToastUtil.show(R.string.conpou_error);
        // Failure reports "0" for both prices and for the code, after a toast.
        presenter.view.returnCouponResult(false, "0", "0", "0");
    }
}
