/*
 * Phone registration screen: the user enters a phone number, requests an SMS code and submits
 * phone, password and code through AccountRequest. Requesting a code disables the send button,
 * sets the static countdown to 60 and posts message 0 to a CountdownHandler bound to this
 * activity. showCountdown forwards a countdown value to updateCountdown, and a value of zero
 * re-enables the button. formatPhoneInput groups the phone digits as 3, 4 and 4 with spaces, and
 * both requests strip those spaces before sending.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.network.request.AccountRequest;
import com.welvirex.bigoedu.utils.ToastUtils;

public class PhoneRegistActivity extends BaseActivity {
    private String TAG = PhoneRegistActivity.class.getName();

    private View loadingLayout;
    private ImageView loadingImage;
    private ImageView backImage;
    private TextView titleText;
    private EditText phoneEdit, passwordEdit, codeEdit;
    TextView registButton;
    TextView sendCodeButton;
    LinearLayout registedLayout;
    private TextView loginJumpText;
    TextView codeErrorText;
    private AnimationDrawable loadingAnimation;

    boolean phoneValid = false;
    boolean passwordValid = false;
    boolean codeValid = false;

    private int clickCount = 0;
    /**
     * Static, so the value is shared by every instance and outlives a single screen; a send-code
     * click starts a new countdown only when it is 0.
     */
    static int countdown = 0;

    /**
     * Assigned in onCreate and not cleared in this class, so it holds the most recently created
     * screen.
     */
    public static PhoneRegistActivity instance=null;


    Handler handler = new CountdownHandler(this);

    /**
     * At 0 the button is re-enabled with the "get code again" label. Any other value is shown as
     * seconds, e.g. 45 displays "45秒", and only the 0 branch enables the button.
     */
    private void updateCountdown(int countdown) {
        if (countdown == 0) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(R.string.phone_regist_get_code_again);
        } else {
            sendCodeButton.setText(countdown + "秒");
        }
    }

    // entry point for the countdown handler
    static void showCountdown(PhoneRegistActivity activity, int countdown) {
        activity.updateCountdown(countdown);
    }


    /**
     * Auto format phone: inserts a space after the 3rd and the 7th digit
     */
    final void formatPhoneInput(CharSequence lastTextS, int mNewTextStart, int isDeleted) {
        // Keeps every non-space character plus whatever sits at index 3 or 8, and inserts a space
        // when the builder reaches length 4 or 9 with a non-space last. For example, "12345678"
        // becomes "123 4567 8", while "123 45" comes out unchanged. Null or empty text is left
        // alone.
        if (lastTextS != null && lastTextS.length() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < lastTextS.length(); j++) {
                if (j == 3 || j == 8 || lastTextS.charAt(j) != ' ') {
                    sb.append(lastTextS.charAt(j));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // Only changed text is written back. setText re-fires the watchers on phoneEdit, and
            // on text that is already formatted this check prevents a second rewrite.
            if (!sb.toString().equals(lastTextS.toString())) {
                // The cursor goes one past the edit start. It skips forward over a space an
                // insertion produced, or back over one on deletion; a deletion with no space there
                // also steps back one. sb.charAt needs mNewTextStart to lie inside the reformatted
                // text.
                int index = mNewTextStart + 1;
                if (sb.charAt(mNewTextStart) == ' ') {
                    if (isDeleted == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (isDeleted == 1) {
                        index--;
                    }
                }
                phoneEdit.setText(sb.toString());
                phoneEdit.setSelection(index);

            }
        }
    }

    private void initViews() {
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingImage = (ImageView) findViewById(R.id.id_loading_image);
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.phone_register_string);
        backImage.setOnClickListener(this);
        backImage.setVisibility(View.VISIBLE);
        registButton = (TextView) findViewById(R.id.id_phone_regist_regist);
        registButton.setOnClickListener(this);
        registButton.setEnabled(false);
        registedLayout = (LinearLayout) findViewById(R.id.id_has_registed);
        loginJumpText = (TextView) findViewById(R.id.id_jump_login);
        loginJumpText.setOnClickListener(this);
        codeErrorText = (TextView) findViewById(R.id.id_regist_code_error);

        phoneEdit = (EditText) findViewById(R.id.id_phone_regist_phone_number);
        phoneEdit.addTextChangedListener(new RegistPhoneWatcher(this));

        passwordEdit = (EditText) findViewById(R.id.id_phone_regist_passwd);
        passwordEdit.addTextChangedListener(new RegistPasswdWatcher(this));

        codeEdit = (EditText) findViewById(R.id.id_phone_regist_code);
        codeEdit.addTextChangedListener(new RegistCodeWatcher(this));

        sendCodeButton = (TextView) findViewById(R.id.id_phone_regist_send_code);
        sendCodeButton.setOnClickListener(this);

    }

    /**
     * show loading image
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    /**
     * hide loading image
     */
    final void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        String phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "").trim();
        AccountRequest.getInstance().sendMSGRegCode(phoneNumber, new SendCodeCallback(this));
    }

    private void doRegist() {
        // Disabling the button first blocks a second submit while the request is pending.
        registButton.setEnabled(false);
        String phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "");
        String passwd = passwordEdit.getText().toString();
        String code = codeEdit.getText().toString();
        AccountRequest.getInstance().registByPhone(phoneNumber, passwd, code, new RegistCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_jump_login:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.id_phone_regist_regist:
                // The first failing check, in the order phone, password, code, shows its toast and
                // nothing is sent. The trimmed password must be 6 to 18 characters and the trimmed
                // code exactly 6.
                if (phoneEdit.getText().toString().trim().replaceAll(" ", "").length() != 11) {
                    ToastUtils.showToast(R.string.pya_phone_right_num);
                } else if (passwordEdit.getText().toString().trim().length() > 18 || passwordEdit.getText().toString().trim().length() < 6) {
                    ToastUtils.showToast(R.string.right_passwd_text);
                } else if (codeEdit.getText().toString().trim().length() != 6) {
                    ToastUtils.showToast(R.string.right_code_text);
                } else {
                    showLoading();
                    doRegist();
                }

                break;
            case R.id.id_phone_regist_send_code:
                if (phoneEdit.getText().toString().trim().replaceAll(" ", "").length() != 11) {
                    ToastUtils.showToast(R.string.pya_phone_right_num);
                } else {
                    clickCount++;
                    // A click while a countdown is running does nothing more. The button,
                    // countdown and handler message are set before sendCode, so they change
                    // whatever the request's outcome.
                    if (countdown == 0) {
                        sendCodeButton.setEnabled(false);
                        countdown = 60;
                        handler.sendEmptyMessage(0);
                        sendCode();
                    }
                }
                break;
            case R.id.id_title_back_image:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reg);
        // instance is set before initViews, so it is available while the views are being wired.
        instance=this;
        initViews();
    }
}
