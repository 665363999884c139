/*
 * Phone-and-password login screen. onClick validates the inputs, shows the loading overlay and
 * passes the cleaned phone number and password to AccountRequest with a PhoneLoginCallback bound
 * to this activity. An optional check stores a code in verifyCode and shows it in sendCodeText.
 * While codeLayout is visible, the typed code must match it before any request is sent.
 * showCodeIfNeeded, hideLoading, passwordEdit and errorText are package-visible, so other classes
 * in the package can reach them.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.manager.UserSettings;
import com.welvirex.bigoedu.network.request.AccountRequest;
import com.welvirex.bigoedu.utils.StringUtils;
import com.welvirex.bigoedu.watcher.InputFormatWatcher;

public class PhoneLoginActivity extends BaseActivity {
    private String TAG = PhoneLoginActivity.class.getName();

    private View loadingLayout;
    private ImageView loadingImage;
    private ImageView backImage;
    private TextView titleText;

    private EditText phoneEdit, codeEdit;
    EditText passwordEdit;
    private TextView loginButton, forgetPasswordText, registText;
    TextView errorText;
    private LinearLayout errorLayout, codeLayout;
    private TextView sendCodeText;
    private View codeLayoutLine;
    /**
     * Starts empty and is set only by showCodeIfNeeded; onClick compares against it only while
     * codeLayout is visible.
     */
    private String verifyCode = "";

    // loading AnimationDrawable
    private AnimationDrawable loadingAnimation;

    /**
     * init Views
     */
    private void initViews() {
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingImage = (ImageView) findViewById(R.id.id_loading_image);
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.phone_login_string);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.id_phone_login_phone_number);
        // onClick and doLogin strip spaces before counting or sending the number, so spaces in the
        // field don't count toward the 11 digits.
        phoneEdit.addTextChangedListener(new InputFormatWatcher(phoneEdit));
        passwordEdit = (EditText) findViewById(R.id.id_phone_login_passwd);

        sendCodeText = (TextView) findViewById(R.id.id_phone_regist_send_code);
        codeEdit = (EditText) findViewById(R.id.id_phone_login_code);
        codeLayout = (LinearLayout) findViewById(R.id.id_phone_login_code_layout);
        codeLayoutLine = findViewById(R.id.id_phone_login_code_layout_line);

        loginButton = (TextView) findViewById(R.id.id_phone_Login);
        loginButton.setOnClickListener(this);
        forgetPasswordText = (TextView) findViewById(R.id.id_login_forget_passwd);
        forgetPasswordText.setOnClickListener(this);
        errorText = (TextView) findViewById(R.id.id_error_passwd);
        errorLayout = (LinearLayout) findViewById(R.id.id_error_regist_layout);
        registText = (TextView) findViewById(R.id.id_jump_regist);
        registText.setOnClickListener(this);
    }


    /**
     * Shows the code row only when UserSettings asks for it, and nothing in this class hides it
     * again. Once it is shown, every later login click is checked against the current verifyCode.
     * Each call replaces verifyCode with a new four-character string from
     * StringUtils.getRandomString.
     */
    final void showCodeIfNeeded() {
        boolean isNeedShowCode = UserSettings.getInstance().isNeedShowCode();
        if (isNeedShowCode) {
            codeLayout.setVisibility(View.VISIBLE);
            codeLayoutLine.setVisibility(View.VISIBLE);
            verifyCode = StringUtils.getRandomString(4);
            sendCodeText.setText(verifyCode);
        }
    }


    /**
     * show loading image
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        // The cast assumes the loading image's drawable is an AnimationDrawable; keeping the
        // reference lets hideLoading stop the same animation.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    /**
     * hide loading image
     */
    final void hideLoading() {
        // Null until showLoading has run once, so hiding before any show only changes visibility.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
    }

    private void doLogin() {
        // Spaces are removed before sending, e.g. "123 4567 8901" becomes "12345678901". The
        // password is sent as typed, untrimmed, although onClick checked its trimmed length.
        String phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "").trim();
        String passwd = passwordEdit.getText().toString();
        AccountRequest.getInstance().loginByPhone(phoneNumber, passwd, new PhoneLoginCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_jump_regist:
                startActivity(new Intent(this, PhoneRegistActivity.class));
                break;
            case R.id.id_phone_Login:
                // Checks run in the order phone, password, code, and only the first failure is
                // shown in errorText. For example, an 11-digit phone with the password "abcde"
                // stops at the password-length message.
                if (phoneEdit.getText().toString().trim().replaceAll(" ", "").length() == 11) {
                    if (passwordEdit.getText().toString().trim().length() <= 18 && passwordEdit.getText().toString().trim().length() >= 6) {
                        // The typed code is compared case-insensitively with verifyCode, and only
                        // while the code row is showing.
                        if (codeLayout.getVisibility() == View.VISIBLE && !codeEdit.getText().toString().trim().equalsIgnoreCase(verifyCode)) {
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.code_length_error);
                        } else {
                            // The overlay goes up before the request is sent; hideLoading is the
                            // matching call.
                            showLoading();
                            doLogin();
                        }
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.phone_change_passwd_length);
                    }
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.phone_number);
                }
                break;
            case R.id.id_login_forget_passwd:
                startActivity(new Intent(this, ForgetPasswdActivity.class));
                break;
            case R.id.id_title_back_image:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // setContentView must come before initViews, whose findViewById lookups read the inflated
        // layout.
        initViews();
    }
}
