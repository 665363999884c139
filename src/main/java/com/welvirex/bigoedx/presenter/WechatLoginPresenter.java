/*
 * Routes the login screen's actions. The account, password and WeChat entries open the matching
 * screens. onWechatLogin checks that the WeChat app is installed, then shows loading and sends an
 * authorization request through the application's shared WeChat API, and onCancel only hides that
 * loading.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.RegLogContract;
import com.welvirex.bigoedx.util.QuestionUtils;
import com.welvirex.bigoedx.util.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * User login Presenter
 */
public class WechatLoginPresenter implements RegLogContract.RegLogPresenter {

    private RegLogContract.RegLogView view;

    public WechatLoginPresenter(RegLogContract.RegLogView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    /**
     * 发起微信授权
     */
    private void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope; the state is a fixed string that the WeChat SDK
        // returns along with the authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "123";
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    @Override
    public void onCancel() {
        view.hideLoading();
    }

    @Override
    public void onAccountLogin() {
        view.openAccountLogin();
    }

    @Override
    public void onPasswordLogin() {
        view.openPasswordLogin();
    }

    @Override
    public void onWechatLogin() {
        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showToastRes(R.string.weixin_not_install);
        } else {
            view.showLoading();
            sendAuthRequest();
        }
    }

    @Override
    public void onLogin() {
        view.openWechatLogin();
    }

    @Override
    public void onShowAgreement() {
        // Calls QuestionUtils.submitErrorPapers; no agreement view is opened here.
        QuestionUtils.submitErrorPapers();
    }

}
