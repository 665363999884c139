/*
 * setPresenter takes CouponContract.CouponActions. The screen then returns a coupon result with
 * prices and id as strings, shows a QR code error, or goes to the main screen.
 */
package com.welvirex.bigoedu.contract.coupon;

import com.welvirex.bigoedu.contract.CouponContract;

public interface CouponView {
    void setPresenter(CouponContract.CouponActions presenter);

    void showLoading();

    void hideLoading();

    /**
     * Ends the scan with the coupon's prices and code; isCanceled true gives RESULT_CANCELED.
     */
    void returnCouponResult(boolean isCanceled, String couponPrice, String couponSavePrice, String couponId);

    void navigateToMain();

    void showQrcodeError();
}
