/*
 * Handles the server reply to a coupon check. Both outcomes first hide the loading dialog. On
 * failure the coupon error toast is shown; on success the PaperBean2 in response.data supplies the
 * id and name passed to finishWithCoupon.
 */
package com.welvirex.bigoedx.viewimpl;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperBean2;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.util.ToastUtils;

class CouponCallback implements ResultCallback {

    final CouponActivity activity;
    /**
     * Kept so that the code the user typed can be returned with the result.
     */
    final String couponCode;

    CouponCallback(CouponActivity activity, String couponCode) {

        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideLoadingDialog();
        ToastUtils.showToastRes(R.string.conpou_error);
    }

    @Override
    public void onSuccess(ApiResponse response) {

        activity.hideLoadingDialog();
        PaperBean2 paper = (PaperBean2) response.data;

        activity.finishWithCoupon(true, paper.getId(), paper.getName(), couponCode);
    }
}
