/*
 * CouponActions are the two requests the scan screen can make from a decoded code. CouponView adds
 * no methods to coupon.CouponView and only gives it a name in this contract.
 */
package com.welvirex.bigoedu.contract;

/**
 * QR scan of a coupon or a school code (QRCodeActivity). The screen is driven by CouponPresenter
 * through coupon.CouponView.
 */
public interface CouponContract {
    interface CouponActions {
        /**
         * Looks up the school (enterprise) of a scanned code.
         */
        void fetchEnterprise(String code);

        void applyCoupon(String code, String orderId, String classId);
    }

    interface CouponView extends com.welvirex.bigoedu.contract.coupon.CouponView {
    }
}
