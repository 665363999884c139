/*
 * Presents the login screen. The WeChat button first checks that the WeChat app is installed, then
 * shows loading and sends an authorization request through the application's shared WeChat API.
 * The close button uploads collected errors, and the other clicks forward straight to a view
 * navigation or loading call.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.login.LoginListener;
import com.welvirex.bigoedu.contract.login.LoginView;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WeChatLoginPresenter implements LoginListener {
    private LoginView view;

    public WeChatLoginPresenter(LoginView loginView) {
        this.view = loginView;
        loginView.setPresenter(this);
    }

    /**
     * Builds a SendAuth request with a fixed scope and state, and sends it through the API object
     * held by the application.
     */
    private void requestWeChatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "123";
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    @Override
    public void onLoginClicked() {
        this.view.startPhoneRegister();
    }

    @Override
    public void onCancelClicked() {
        this.view.startPhoneLogin();
    }

    @Override
    public void onWeChatLoginClicked() {
        // Loading is shown only once the request can be sent; without the app, only a toast
        // appears.
        if (MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            this.view.showLoading();
            requestWeChatLogin();
            return;
        }
        ToastUtil.showRes(R.string.weixin_not_install);
    }

    @Override
    public void onAgreementClicked() {
        this.view.closeWithAnimation();
    }

    @Override
    public void onCloseClicked() {
        ErrorCollectionHelper.uploadErrorPapers();
    }

    @Override
    public void onDismissLoading() {
        this.view.hideLoading();
    }
}
