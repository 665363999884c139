/*
 * Collects a phone number and password and hands them to a LoginController. The controller answers
 * through the view methods to show loading, clear the number, or open the register and
 * forgotten-password screens. This screen extends Activity directly, so it finds and drives its
 * own loading container. While alive it listens on LifecycleDispatcher as a PlayerCallback, and a
 * pause or play event closes it.
 */
package com.welvirex.bigoedu.viewimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.common.GroupingTextWatcher;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.LoginContract;
import com.welvirex.bigoedu.presenter.LoginController;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.view.LoadingView;

public class PhoneLoginActivity extends Activity implements View.OnClickListener,PlayerCallback,LoginContract.LoginView {
    private View loadingContainer;
    private LoadingView loadingView;
    private ImageView backButton;
    private EditText phoneEdit;
    private ImageView clearButton;
    private EditText passwdEdit;
    private TextView forgetPasswdText;
    private TextView registerText;
    private TextView loginButton;
    private LoginContract.LoginPresenter presenter;

    private void initViews() {
        loadingContainer = this.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) this.findViewById(R.id.id_loading_image);
        backButton = (ImageView) this.findViewById(R.id.id_login_back);
        backButton.setOnClickListener(this);
        phoneEdit = (EditText) this.findViewById(R.id.id_phone_login_phone_number);
        clearButton = (ImageView) this.findViewById(R.id.id_phone_login_clear);
        clearButton.setOnClickListener(this);
        passwdEdit = (EditText) this.findViewById(R.id.id_phone_login_passwd);
        loginButton = (TextView) this.findViewById(R.id.id_phone_Login);
        loginButton.setOnClickListener(this);
        forgetPasswdText = (TextView) this.findViewById(R.id.id_phone_login_forget_pass);
        forgetPasswdText.setOnClickListener(this);
        registerText = (TextView) this.findViewById(R.id.id_phone_login_jump_register);
        registerText.setOnClickListener(this);

        // The watcher gets the clear button along with the field; this screen passes false as the
        // last argument, where the registration screen passes true.
        phoneEdit.addTextChangedListener(new GroupingTextWatcher(phoneEdit, clearButton, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_phone_login_clear:
                // The clear button goes through the presenter, which can answer with clearPhone.
                presenter.onClose();
                break;

            case R.id.id_login_back:
                closeLogin();
                break;
            case R.id.id_phone_login_forget_pass:
                presenter.onForgotPassword();
                break;
            case R.id.id_phone_Login:
                // The raw field text is passed on unchanged; nothing on this screen checks the
                // number or password.
                String phone = phoneEdit.getText().toString();
                String password = passwdEdit.getText().toString();
                presenter.onLoginClick(phone, password);
                break;
            case R.id.id_phone_login_jump_register:
                presenter.onRegisterClick();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        // The controller must register itself through setPresenter, the only place the field is
        // set, before any click can arrive.
        new LoginController(this);
        // Registers for player callbacks until the screen is destroyed.
        LifecycleDispatcher.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate so player callbacks stop once the screen is gone.
        LifecycleDispatcher.removeListener(this);
        super.onDestroy();
    }

    public void closeLogin() {
        finish();
    }

    @Override
    public void onPlayerPause() {
        // A pause event closes the screen, while onPlayerStop does nothing.
        closeLogin();
    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onPlay() {
        // After a login the errors kept while logged out go to the server, as the WeChat login
        // screen does.
        ErrorCollectionHelper.uploadErrorPapers();
        closeLogin();
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        // The animation starts only after both views are visible; hideLoading stops it before
        // hiding them.
        loadingView.start();
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadingContainer.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void openRegister() {
        startActivity(new Intent(PhoneLoginActivity.this, PhoneRegActivity.class));
    }

    @Override
    public void openForgetPasswd() {
        startActivity(new Intent(PhoneLoginActivity.this, ForgetPasswdActivity.class));
    }

    @Override
    public void clearPhone() {
        phoneEdit.setText("");
        // The clear button is hidden together with the emptied text, since there is nothing left
        // to clear.
        clearButton.setVisibility(View.GONE);
    }
}
