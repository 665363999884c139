/*
 * Runs a two-step password reset in one container, showing the phone-and-code fragment first and
 * then the reset fragment, with the title changed to match. onCreate calls changeCurrentPage(0).
 * The code fragment's next callback stores the phone number and code in fields and moves to step
 * 1, where they are passed to the reset fragment. A submit in the reset fragment closes the
 * activity.
 */
package com.welvirex.bigoedu.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.fragment.PhoneCodeFragment;
import com.welvirex.bigoedu.fragment.ResetPasswordFragment;

public class ForgetPasswdActivity extends BaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private PhoneCodeFragment codeFragment;
    private ResetPasswordFragment resetFragment;
    /**
     * Filled by the code fragment's callback and read only when the reset fragment is first
     * created.
     */
    String phone;
    String code;

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        backImage.setOnClickListener(this);
        backImage.setVisibility(View.VISIBLE);
    }

    /**
     * type 0 shows the phone-and-code step and 1 the reset step; any other value commits an empty
     * transaction and leaves the page unchanged. Each fragment is created once and reused on later
     * calls.
     */
    public void changeCurrentPage(int type) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (type) {
            case 0://输入手机号、验证码
                titleText.setText(R.string.phone_login_forget_passwd);
                if (codeFragment == null) {
                    codeFragment = new PhoneCodeFragment();
                    codeFragment.setOnNextClickListener(new PhoneCodeFragment.onNextClickListener() {
                        @Override
                        public void onNextClick(String phoneNumber, String verifyCode) {
                            phone = phoneNumber;
                            code = verifyCode;
                            changeCurrentPage(1);
                        }
                    });
                }
                // replace removes whatever fragment was in the container, and no back stack entry
                // is added here.
                transaction.replace(R.id.id_forget_passwd_framelayout, codeFragment);
                break;
            case 1://输入密码
                titleText.setText(R.string.phone_login_forget_reset);
                if (resetFragment == null) {
                    resetFragment = new ResetPasswordFragment();
                    // Hands over the phone and code captured in step 0 before the fragment is
                    // shown.
                    resetFragment.setPhoneCode(phone, code);
                    resetFragment.setOnSubmitClickListener(new ResetPasswordFragment.onSubmitClickListener() {
                        @Override
                        public void onSubmitClicked() {
                            finish();
                        }
                    });
                }
                transaction.replace(R.id.id_forget_passwd_framelayout, resetFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_back_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwd);
        initViews();
        changeCurrentPage(0);
    }
}
