/*
 * Receives WeChat SDK callbacks for the login flow. onCreate inflates the layout, shows the
 * loading view and hands the launch intent to the shared IWXAPI, which reports back through
 * onResp. On ERR_OK the auth code is sent to the server through UserApi, the reply is parsed as
 * Result<WeixinBean> via WeixinResultTypeToken, and LoginCallback then saves the user, hides
 * loading and finishes. A cancel or denial shows a toast and finishes at once, while any other
 * error code leaves the activity open with loading still shown.
 */
package com.welvirex.bigoedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.WeixinBean;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.LoadingView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zhy.autolayout.AutoRelativeLayout;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private AutoRelativeLayout loadingLayout;
	private LoadingView loadingView;

    /**
     * Called by LoginCallback for a non-"0" status: commits each field to preferences one put at a
     * time and stamps login_time with the current clock in milliseconds.
     */
    void saveUserInfo(WeixinBean weixinBean) {
        PrefsHelper.getInstance().putString("token", weixinBean.getUser_token()).commit();
        PrefsHelper.getInstance().putString("user_name", weixinBean.getNickname()).commit();
        PrefsHelper.getInstance().putString("oatch_token_secret", weixinBean.getUser_secret()).commit();
        PrefsHelper.getInstance().putLong("login_time", Long.valueOf(System.currentTimeMillis())).commit();
        PrefsHelper.getInstance().putString("head_image", weixinBean.getHeadimgurl()).commit();
        UserSession.getInstance().setLoggedIn(true);
    }
	
	/**
	 * The type token tells UserApi what to deserialize into, and the callback keeps this activity
	 * so it can hide loading and finish it.
	 */
	private void requestLogin(String code) {
		UserApi.getInstance().weChatLogin(code, new WeixinResultTypeToken(this).getType(), new LoginCallback(this));
	}
	
    public void showLoading() {
    	loadingLayout.setVisibility(View.VISIBLE);
    	loadingView.start();
    }
	
    public void hideLoading() {
    	loadingLayout.setVisibility(View.GONE);
    	loadingView.stop();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        loadingLayout = (AutoRelativeLayout)findViewById(R.id.id_loading_layout);
        loadingView = (LoadingView)findViewById(R.id.id_loading_view);
        // Loading is shown before the intent is handled and stays up until LoginCallback hides it
        // or the activity finishes.
        showLoading();
        api = MyApplication.getInstance().getWxApi();
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for a reused instance, and the new intent goes to the
		// SDK so a later response still reaches onResp.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
        	// Only the ERR_OK branch casts to SendAuth.Resp to read the auth code.
        	requestLogin(((SendAuth.Resp)resp).code);
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            ToastUtil.show(getResources().getString(R.string.weixin_login_cancel_text));
            finish();
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            ToastUtil.show(getResources().getString(R.string.weixin_login_refuse_text)); // 拒绝授权
            finish();
            break;
        default:
            break;
        }
	}

}
