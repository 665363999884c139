/*
 * Offers WeChat login, phone registration and phone login, and passes each tap to a
 * WechatLoginPresenter, which calls back into startPhoneLogin, startPhoneRegister, closeActivity
 * and the loading methods. It extends plain Activity, so it shows and hides its own loading
 * overlay. It registers with ListenerDispatcher in onCreate and unregisters in onDestroy, and the
 * two calls must stay paired.
 */
package com.welvirex.bigoedx.viewimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.contract.RegLogContract;
import com.welvirex.bigoedx.listener.LoadingDisplay;
import com.welvirex.bigoedx.presenter.WechatLoginPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 第三方注册登录入口界面
 * 包括微信注册登录和手机号注册登录
 */
public class CommonRegLogActivity extends Activity implements View.OnClickListener, LoadingDisplay, RegLogContract.RegLogView {

    private AutoLinearLayout weixinLoginLayout;
    private TextView phoneRegText;
    private TextView phoneLogText;
    private ImageView backImage;

    private RegLogContract.RegLogPresenter presenter;

    private LoadingView loadingView;
    private AutoRelativeLayout loadingLayout;

    public static CommonRegLogActivity instance = null;

    private void initViews() {

        loadingLayout = (AutoRelativeLayout) findViewById(R.id.id_loading_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_view);

        weixinLoginLayout = (AutoLinearLayout) findViewById(R.id.id_common_log_reg_weixin_login);
        phoneRegText = (TextView) findViewById(R.id.id_common_log_reg_phone_reg);
        phoneLogText = (TextView) findViewById(R.id.id_common_log_reg_phone_log);

        backImage = (ImageView) findViewById(R.id.id_common_log_reg_back_image);

        weixinLoginLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        phoneLogText.setOnClickListener(this);
        phoneRegText.setOnClickListener(this);

    }

    /**
     * Empty data gets no reaction on this screen.
     */
    @Override
    public void onDataEmpty() {

    }

    /**
     * Shows the agreement first and then runs the account-login step, in that order.
     */
    @Override
    public void onAuthSuccess() {
        presenter.onShowAgreement();
        presenter.onAccountLogin();
    }

    @Override
    public void setPresenter(RegLogContract.RegLogPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Performs the same action as the back image and the back key.
     */
    @Override
    public void goBack() {

        presenter.onAccountLogin();

    }

    @Override
    public void startPhoneLogin() {
        startActivity(new Intent(this, PhoneLoginActivity.class));
    }

    @Override
    public void startPhoneRegister() {
        startActivity(new Intent(this, PhoneRegActivity.class));
    }

    @Override
    public void closeActivity() {
        // The exit animation is set after finish, so this screen slides down while the one below
        // holds.
        finish();
        overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_common_log_reg_back_image:
                presenter.onAccountLogin();
                break;

            case R.id.id_common_log_reg_weixin_login:
                presenter.onWechatLogin();
                break;

            // The phone registration text goes to onLogin and the phone login text to
            // onPasswordLogin; the presenter then calls startPhoneRegister or startPhoneLogin.
            case R.id.id_common_log_reg_phone_reg:
                presenter.onLogin();
                break;

            case R.id.id_common_log_reg_phone_log:
                presenter.onPasswordLogin();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_log_reg);
        instance = this;

        // Created before initViews; the presenter is stored through setPresenter, and no click can
        // arrive before the listeners are set in initViews.
        new WechatLoginPresenter(this);

        initViews();

        ListenerDispatcher.addListener(this);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                hideLoading();
            } else {
                presenter.onAccountLogin();
            }
        } else {
            return super.onKeyUp(keyCode, event);
        }

        return true;
    }

    @Override
    protected void onResume() {
        // onCancel runs on every resume, including the first one after onCreate and each return
        // from the phone screens.
        super.onResume();
        presenter.onCancel();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the dispatcher no longer holds this screen once it is
        // destroyed.
        ListenerDispatcher.removeListener(this);
        super.onDestroy();
    }

}
