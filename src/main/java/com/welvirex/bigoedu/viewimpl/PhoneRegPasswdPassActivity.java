/*
 * Screen for choosing and submitting a password during phone registration. onCreate builds the
 * views, creates a LoginPresenter with this screen, and registers with LifecycleDispatcher;
 * onDestroy unregisters. The presenter field is set only through setPresenter, and the created
 * LoginPresenter is not kept here. Clicks route to finish, presenter.close or
 * presenter.submitPassword, while the PlayerCallback events close the screen.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.common.GroupingTextWatcher;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.LoginContract;
import com.welvirex.bigoedu.presenter.LoginPresenter;
import com.welvirex.bigoedu.view.LoadingView;

/**
 * 手机号注册设置密码
 *
 */
public class PhoneRegPasswdPassActivity extends BaseActivity implements
        PlayerCallback, LoginContract.RegisterPasswordView {

    private ImageView backButton;

    private TextView titleText;

    // 确认清除
    private ImageView clearButton;

    private EditText passwordEdit;

    private TextView finishButton;

    // 认证接口
    private LoginContract.LoginActions presenter;

    @Override
    public void setPresenter(LoginContract.LoginActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void clearInput() {
        // Empties the field and hides the clear button together, so the button is not left showing
        // for empty input.
        passwordEdit.setText("");
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showCommonLoading();
    }

    @Override
    public void hideLoading() {
        hideCommonLoading();
    }

    @Override
    public void onPlay() {
        // Playback starting and playback pausing both close the screen, while onPlayerStop below
        // does nothing.
        finish();
    }

    @Override
    public void onPlayerPause() {
        finish();
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.common_title_back:
            finish();
            break;
        case R.id.id_phone_login_clear:
            // The clear icon does not empty the field itself; it hands control to presenter.close.
            presenter.close();
            break;
        case R.id.id_forget_finish:
            // Sends the raw text with no trimming and no empty check, so any validation happens in
            // the presenter.
            presenter.submitPassword(passwordEdit.getText().toString());
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_passwd);
        initViews();

        // Only the constructor call happens here; the presenter field is filled when setPresenter
        // is invoked with it.
        new LoginPresenter(this);
        // Registers for the PlayerCallback events, so onPlay and onPlayerPause close this screen.
        LifecycleDispatcher.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, pairing with the addListener in onCreate, so a destroyed
        // screen no longer gets the finish calls from player events.
        LifecycleDispatcher.removeListener(this);
        super.onDestroy();
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.id_common_title_text);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.phone_regist_regist));

        // These two fields are inherited from BaseActivity, not declared in this class, and must
        // be filled before any loading call touches them.
        commonLoadingLayout = findViewById(R.id.id_load_image_layout);
        commonLoadingView = (LoadingView) findViewById(R.id.id_loading_image);

        // 清除按钮
        clearButton = (ImageView) findViewById(R.id.id_phone_login_clear);
        clearButton.setOnClickListener(this);

        // 输入变化监听
        passwordEdit = (EditText) findViewById(R.id.id_forget_passwd_text);
        passwordEdit.addTextChangedListener(new GroupingTextWatcher(
                null, clearButton, false));

        finishButton = (TextView) findViewById(R.id.id_forget_finish);
        finishButton.setOnClickListener(this);

    }

}
