/*
 * Login and registration chooser screen that sends every button tap, back-key press and player
 * callback to a LoginListener presenter, which in turn drives the screen through the LoginView
 * methods for showing or hiding the loading overlay, opening the phone login or registration
 * screens, and closing. The presenter field is read by every handler, so it must be assigned
 * through setPresenter before any of them run. The activity registers with LifecycleDispatcher in
 * onCreate and unregisters in onDestroy.
 */
package com.welvirex.bigoedu.viewimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.login.LoginListener;
import com.welvirex.bigoedu.contract.login.LoginView;
import com.welvirex.bigoedu.presenter.WeChatLoginPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CommonRegLogActivity extends Activity implements View.OnClickListener,PlayerCallback,LoginView {

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static CommonRegLogActivity instance;

    private ImageView backImage;
    private AutoRelativeLayout loadingLayout;
    private LoadingView loadingView;

    private AutoLinearLayout weixinLoginLayout;
    private TextView phoneRegText;
    private TextView phoneLogText;

    /**
     * Null until setPresenter is called; each click, key, resume and player handler dereferences
     * it.
     */
    private LoginListener presenter;

    /**
     * Must run after setContentView, since every lookup searches the inflated
     * activity_common_log_reg layout, and all four clickable views share this activity's onClick.
     */
    private void initViews(){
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

    @Override
    public void onPlay() {
        // Calls onCloseClicked first and then onAgreementClicked, in that order.
        presenter.onCloseClicked();
        presenter.onAgreementClicked();
    }

    @Override
    public void setPresenter(LoginListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    @Override
    public void onPlayerPause() {
        presenter.onAgreementClicked();
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.stop();
    }

    @Override
    public void startPhoneLogin() {
        // Opens the phone login screen on top of this one without finishing it.
        startActivity(new Intent(this,PhoneLoginActivity.class));
    }

    @Override
    public void startPhoneRegister() {
        startActivity(new Intent(this,PhoneRegActivity.class));
    }

    @Override
    public void closeWithAnimation() {
        this.finish();
        // Called after finish so that leaving uses the hold and out_to_bottom animations in place
        // of the default transition.
        overridePendingTransition(R.anim.hold,R.anim.out_to_bottom);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: WeChat login to onWeChatLoginClicked, phone register to
        // onLoginClicked, phone login to onCancelClicked, back image to onAgreementClicked; other
        // ids do nothing.
        switch (view.getId()){
            case R.id.id_common_log_reg_weixin_login:
                presenter.onWeChatLoginClicked();
                break;
            case R.id.id_common_log_reg_phone_reg:
                presenter.onLoginClicked();
                break;
            case R.id.id_common_log_reg_phone_log:
                presenter.onCancelClicked();
                break;
            case R.id.id_common_log_reg_back_image:
                presenter.onAgreementClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_log_reg);
        instance = this;
        // Presenter is built with this view before initViews wires the click listeners.
        new WeChatLoginPresenter(this);
        initViews();
        LifecycleDispatcher.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing the addListener call in onCreate.
        LifecycleDispatcher.removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes a visible loading overlay first; otherwise it goes to onAgreementClicked.
        // Returning true consumes the key either way.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(loadingLayout.getVisibility() == View.VISIBLE){
                hideLoading();
            }else{
                presenter.onAgreementClicked();
            }
            return true;
        }else{
            return super.onKeyUp(keyCode,event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the phone screens close.
        presenter.onDismissLoading();
    }
}
