/*
 * Receives the WeChat SDK's result after a WeChat authorization. On creation it shows a loading
 * view and hands the launching intent to the shared IWXAPI, which calls back onResp. A denied or
 * cancelled result shows a toast and finishes. Success sends the auth code to the server through
 * UserApi, and LoginCallback later calls saveLoginInfo, hideLoading and finish.
 */
package com.welvirex.bigoedx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.manager.PreferenceStore;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.UserInfo;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zhy.autolayout.AutoRelativeLayout;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);

        // The loading views must be looked up before showLoading, which uses both.
        loadingLayout = (AutoRelativeLayout) findViewById(R.id.id_loading_layout);
        loadingView   = (LoadingView) findViewById(R.id.id_loading_view);
        showLoading();

        wxApi = MyApplication.getInstance().getWxApi();
        // handleIntent parses the intent and dispatches to onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step when the running activity is reused
        // rather than recreated.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:

                ToastUtils.showToast(getResources().getString(R.string.weixin_login_refuse_text));
                finish();

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                ToastUtils.showToast(getResources().getString(R.string.weixin_login_cancel_text));
                finish();

                break;
            case BaseResp.ErrCode.ERR_OK:
                // Assumes an ERR_OK result here is an authorization response; its one-time code is
                // exchanged with the server for user data.
                SendAuth.Resp sendAuth = (SendAuth.Resp) baseResp;
                final String code = sendAuth.code;
                requestLogin(code);
                break;
            // Other error codes neither finish the activity nor hide the loading view.
            default:

                break;
        }

    }

    void saveLoginInfo(UserInfo userInfo) {

        // Each of the five values is committed on its own rather than in one batch.
        PreferenceStore.getInstance().put("token", userInfo.getToken()).commit();
        PreferenceStore.getInstance().put("user_name", userInfo.getUserName()).commit();
        PreferenceStore.getInstance().put("oatch_token_secret", userInfo.getOauthTokenSecret()).commit();
        // Login time is stored as epoch milliseconds boxed as a Long.
        PreferenceStore.getInstance().put("login_time", Long.valueOf(System.currentTimeMillis())).commit();
        PreferenceStore.getInstance().put("head_image", userInfo.getHeadImage()).commit();

        UserSession.getInstance().setLoggedIn(true);

    }

    private void requestLogin(String code) {
        UserApi.getInstance().weChatLogin(code,
                new LoginResponseToken(this).getType(), new LoginCallback(this));
    }

    /**
     * Makes the overlay visible and starts its animation; hideLoading reverses both steps.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.stop();
    }

    private AutoRelativeLayout loadingLayout;
    private LoadingView loadingView;

    private IWXAPI wxApi;

}
