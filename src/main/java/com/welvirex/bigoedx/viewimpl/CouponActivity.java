/*
 * Coupon entry screen opened for a result. The user types a 16-character code or scans one;
 * submitCoupon asks OrderApi to check it, and finishWithCoupon returns COUPON_STR, COUPON_PRICE
 * and COUNPON_SAVE_PRICE to the caller. A scan result from QRCodeActivity with request code 1 is
 * passed straight back the same way, and every exit path sets a result before finishing.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.OrderApi;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedu.view.LoadingView;

/**
 * 用户优惠券页面
 */
public class CouponActivity extends BaseActivity{

    private ImageView backImage;
    private TextView titleText;
    private TextView addCouponButton;

    private EditText couponEdit;

    private ImageView qrCodeImage;

    /**
     * Holds the typed code with its spaces removed.
     */
    private String couponCode = "";
    private String goodsId = "";

    private String couponStr = "";

    /**
     * Shows the loading overlay first, then sends the code, goods id and type, with a
     * CouponCallback that receives the same code.
     */
    private void submitCoupon(String code, String id, String type) {
        showLoadingDialog();
        OrderApi.getInstance().checkCoupon(code, id, type, new CouponTypeToken(CouponActivity.this).getType(), new CouponCallback(CouponActivity.this, code));
    }

    /**
     * isSuccess true sets RESULT_CANCELED (0) and false sets RESULT_OK (-1); CommonBuyActivity
     * treats 0 as an applied coupon, so the two classes must stay matched.
     */
    private void finishWithCoupon(boolean isSuccess, String price, String savePrice, String couponStr) {

        Intent intent = new Intent();
        intent.putExtra("COUPON_STR", couponStr);
        intent.putExtra("COUPON_PRICE", price);
        intent.putExtra("COUNPON_SAVE_PRICE", savePrice);
        if (!isSuccess) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();

    }

    private void initViews() {

        backImage = (ImageView)findViewById(R.id.common_title_back);
        titleText = (TextView)findViewById(R.id.id_common_title_text_center);
        titleText.setText(R.string.pay_on_sail);
        titleText.setVisibility(View.VISIBLE);

        backImage.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(this);

        addCouponButton = (TextView)findViewById(R.id.id_pay_add_coupon);

        couponEdit = (EditText) findViewById(R.id.id_coupon_edit_text);

        addCouponButton.setOnClickListener(this);

        contentView = findViewById(R.id.id_load_image_layout);

        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        qrCodeImage = (ImageView) findViewById(R.id.id_coupon_qr_code);

        qrCodeImage.setOnClickListener(this);

    }

    private void showLoadingDialog() {
        showLoading2();
    }

    /**
     * Not private, so code outside this class can end the loading that submitCoupon shows.
     */
    final void hideLoadingDialog() {
        hideLoading2();
    }

    @Override
    protected void onPermissionChecked(boolean isGranted) {

        if (isGranted) {
            startActivityForResult(new Intent(CouponActivity.this, QRCodeActivity.class).putExtra("goods_id", goodsId), 1);
        } else {
            ToastUtils.showToastRes(R.string.camera_deny);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 1)
        {
            if (resultCode == RESULT_CANCELED)
            {

                if (data != null) {

                    String price = data.getStringExtra("COUPON_PRICE");

                    couponStr = data.getStringExtra("COUPON_STR");

                    String savePrice = data.getStringExtra("COUNPON_SAVE_PRICE");

                    finishWithCoupon(true, price, savePrice, couponStr);

                    // The toast still shows because finish only schedules the close.
                    ToastUtils.showToastRes(R.string.conpou_successs);

                }

            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_pay_add_coupon:

                // Spaces are stripped before the length check: ABCD EFGH IJKL MNOP becomes 16
                // characters and is sent, while 15 or 17 characters bring up the error toast.
                couponCode = couponEdit.getText().toString().replaceAll(" ", "");

                if (couponCode.length() != 16) {

                    ToastUtils.showToastRes(R.string.pay_conpou_error);

                } else {

                    // The type is always album on this path.
                    submitCoupon(couponCode, goodsId, "album");
                }

                break;
            case R.id.common_title_back:

                // Back from the title returns RESULT_OK with an empty price and code and no
                // save-price extra, which the caller reads as no coupon.
                Intent intent = new Intent();
                intent.putExtra("COUPON_PRICE", "");
                intent.putExtra("COUPON_STR", "");
                setResult(RESULT_OK, intent);
                finish();

                break;

            case R.id.id_coupon_qr_code:
                if (hasCameraPermission()) {
                    startActivityForResult(new Intent(CouponActivity.this, QRCodeActivity.class).putExtra("type", "course_price").putExtra("goods_id", goodsId), 1);
                } else {
                    requestStorageSilently();
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the empty default; getStringExtra gives null when the caller sent no goods_id.
        goodsId = getIntent().getStringExtra("goods_id");

        setContentView(R.layout.activity_coupon_layout);
        initViews();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key returns RESULT_OK with 0 in every extra, so the caller shows no coupon.
            finishWithCoupon(false, "0", "0", "0");

            return true;

        } else {
            return super.onKeyUp(keyCode, event);
        }

    }

}
