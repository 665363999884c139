/*
 * Presenter for the coupon screen with two request paths, whose callbacks read its view field.
 * fetchEnterprise sends a scanned code to MiscApi.scanCode, and EnterpriseInfoCallback handles the
 * reply, calling loadEnterpriseList when a user is logged in. applyCoupon decrypts the entered
 * text and checks it with OrderApi, and CouponCallback handles that reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.MiscApi;
import com.welvirex.bigoedu.api.OrderApi;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.contract.coupon.CouponActions;
import com.welvirex.bigoedu.contract.coupon.CouponView;
import com.welvirex.bigoedu.util.AesDecryptor;

public class CouponPresenter implements CouponActions {
    CouponView view;

    public CouponPresenter(CouponView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Any exception during decryption yields an empty string, and applyCoupon still sends that
     * string on to checkCoupon.
     */
    private String processInput(String code) {
        try {
            String txt2 = new AesDecryptor().decrypt(code);
            return txt2;
        } catch (Exception e) {
            return "";
        }
    }

    @Override // com.welvirex.bigoedu.contract.coupon.CouponActions
    public void fetchEnterprise(String code) {
        this.view.showLoading();
        MiscApi.getInstance().scanCode(code, new EnterpriseInfoType(this).getType(), new EnterpriseInfoCallback(this));
    }

    private void checkCoupon(String code, String orderId, String classId) {
        this.view.showLoading();
        OrderApi.getInstance().checkCoupon(code, orderId, classId, new CouponPriceType(this).getType(), new CouponCallback(this, code));
    }

    @Override // com.welvirex.bigoedu.contract.coupon.CouponActions
    public void applyCoupon(String code, String orderId, String classId) {
        // The decrypted text, not the raw input, is what CouponCallback later hands back to the
        // view.
        String code2 = processInput(code);
        checkCoupon(code2, orderId, classId);
    }

    /**
     * Sends a logout request; the callback then clears the local session and returns to the main screen.
     */
    final void loadEnterpriseList() {
        UserApi.getInstance().logout(new EnterpriseListType(this).getType(), new EnterpriseListCallback(this));
    }
}
