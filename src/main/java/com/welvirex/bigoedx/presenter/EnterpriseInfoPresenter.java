/*
 * Presenter for two enterprise actions. checkCoupon AES-decrypts its first argument and sends a
 * coupon check through OrderApi, and EnterpriseInfoCallback handles the answer. scanCode looks up
 * an enterprise through SearchApi, and EnterpriseSystemCallback may then call
 * fetchEnterpriseConfig. That method issues UserApi.logout, and ClearEnterpriseCallback finishes
 * the flow.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.RegisterContract;
import com.welvirex.bigoedx.api.OrderApi;
import com.welvirex.bigoedx.api.SearchApi;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.util.AesDecryptor;

public class EnterpriseInfoPresenter implements RegisterContract.Presenter {

    RegisterContract.View2 view;

    public EnterpriseInfoPresenter(RegisterContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void checkCoupon(String url, String nick_name, String code) {
        // decodeParam catches any decryption exception and returns an empty string, and the
        // request below is still sent with that value.
        String url2 = decodeParam(url);
        // Arguments are passed by position: the decrypted value becomes requestEnterpriseInfo's
        // first parameter, nick_name its second and code its third.
        requestEnterpriseInfo(url2, nick_name, code);
    }


    @Override
    public void scanCode(String pwd) {
        view.showLoading();
        SearchApi.getInstance().scanCode(pwd, new EnterpriseInfoListType(this).getType(), new EnterpriseSystemCallback
                (this));
    }

    /**
     * Package-visible so that EnterpriseSystemCallback can call it after saving a newly scanned
     * enterprise for a logged-in user.
     */
    final void fetchEnterpriseConfig() {
        UserApi.getInstance().logout(new ConfigResultType(this).getType(), new ClearEnterpriseCallback(this));
    }

    private String decodeParam(String param) {
        try {
            AesDecryptor aesDecryptor = new AesDecryptor();
            String result = aesDecryptor.decrypt(param);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    private void requestEnterpriseInfo(String code, String nick_name, String token) {
        view.showLoading();
        // EnterpriseInfoCallback keeps this first argument (the decrypted value) and hands it back
        // to the view as the coupon code.
        OrderApi.getInstance().checkCoupon(code, nick_name, token, new EnterpriseInfoResultType(this).getType(),
                new EnterpriseInfoCallback(this, code));

    }

}
