/*
 * Lets the user enter a coupon on a screen the checkout opens for a result. The user types a
 * 16-character code or scans one, and the outcome goes back to the caller as price extras plus a
 * result code. Typed codes are checked through OrderApi.checkCoupon with a CouponCallback bound to
 * the code. Scanned codes come back from QRCodeActivity and are forwarded unchanged.
 * setCouponResult sets the result and finishes on every path except the title back button, which
 * returns its own empty reply.
 */
package com.welvirex.bigoedu.viewimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.OrderApi;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.LoadingView;

public class CouponActivity extends BaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private TextView addCouponButton;
    private EditText couponInput;
    /**
     * Holds the typed code with spaces removed, set just before verification.
     */
    private String couponCode = "";
    /**
     * Replaced in onCreate by the goods_id extra, which is null if the intent lacks it.
     */
    private String goodsId = "";

    private ImageView qrCodeImage;

    /**
     * Set from a scanned reply; typed codes are not stored here.
     */
    private String couponStr = "";

    private void verifyCoupon(String coupon, String goodsId, String pay_type) {
        showProgress();
        // The code goes both to checkCoupon and to CouponCallback, so the callback holds exactly
        // the code that was sent.
        OrderApi.getInstance().checkCoupon(coupon,goodsId,pay_type,new CouponResultTypeToken(this).getType(),new CouponCallback(this,coupon));
    }

    // The caller treats result code 0 as an applied coupon and -1 as none.
    void setCouponResult(boolean reallyPay,String coupon_price,String couponSavePrice,String couponStr){
        boolean isSuccess = reallyPay;
        Intent intent = new Intent();
        intent.putExtra("COUPON_STR", couponStr);
        intent.putExtra("COUPON_PRICE",coupon_price);
        intent.putExtra("COUNPON_SAVE_PRICE",couponSavePrice);
        // RESULT_CANCELED equals 0 and RESULT_OK equals -1, so reallyPay true leaves as 0 and
        // false as -1. The three extras are set either way.
        if (isSuccess) {
            setResult(Activity.RESULT_CANCELED, intent);
        } else {
            setResult(Activity.RESULT_OK, intent);
        }

        // Every call ends this screen, including the one from the back key.
        finish();
    }


    private void initViews() {
        backImage = (ImageView) findViewById(R.id.common_title_back);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setText(R.string.pay_on_sail);
        titleText.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        addCouponButton = (TextView) findViewById(R.id.id_pay_add_coupon);
        couponInput = (EditText) findViewById(R.id.id_coupon_edit_text);
        addCouponButton.setOnClickListener(this);
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);
        qrCodeImage = (ImageView) findViewById(R.id.id_coupon_qr_code);
        qrCodeImage.setOnClickListener(this);
    }

    private void showProgress() {
        showProgressDialog();
    }

    /**
     * Package-private and final, unlike showProgress, so other classes in the package can call it
     * but subclasses cannot override it.
     */
    final void hideProgress() {
        hideProgressDialog();
    }
    @Override
    protected void onCameraPermission(boolean permission) {
        if(permission){
            // Mirrors the direct path in onClick, with the same type, goods_id and request code 1.
            startActivityForResult(new Intent(this, QRCodeActivity.class).putExtra("type", "course_price").putExtra("goods_id", goodsId),1);
        }else{
            ToastUtil.show(R.string.camera_deny);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1){
            // Only a result of 0 with data counts. Its extras pass through setCouponResult(true,
            // ...), which finishes this screen before the toast is requested.
            if(resultCode == 0 && data!=null){
                String coupon_price = data.getStringExtra("COUPON_PRICE");
                couponStr = data.getStringExtra("COUPON_STR");
                String couponSavePrice = data.getStringExtra("COUNPON_SAVE_PRICE");
                setCouponResult(true, coupon_price, couponSavePrice, couponStr);
                ToastUtil.show(R.string.conpou_successs);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_title_back:
                Intent intent = new Intent();
                // This reply sets RESULT_OK (-1) with an empty price and code and no
                // COUNPON_SAVE_PRICE, so the checkout shows its no-coupon text.
                intent.putExtra("COUPON_PRICE","");
                intent.putExtra("COUPON_STR", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.id_pay_add_coupon:
                String coupon_code = couponInput.getText().toString();
                // Only spaces are stripped before the length check. A typed "ABCD EFGH IJKL MNOP"
                // has 19 characters, becomes 16 and is verified; a code that ends at 15 or 17
                // shows the error toast.
                couponCode = coupon_code.replaceAll(" ","");
                if (couponCode.length() != 16) {
                    ToastUtil.show(R.string.pay_conpou_error);
                } else {
                    // Typed codes are always sent with the literal pay type album.
                    verifyCoupon(couponCode, goodsId, "album");
                }
                break;
            case R.id.id_coupon_qr_code:
                if(checkCameraPermission()){
                    startActivityForResult(new Intent(this,QRCodeActivity.class).putExtra("type", "course_price").putExtra("goods_id",goodsId),1);
                }else{
                    requestCameraPermission();
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getStringExtra("goods_id");
        setContentView(R.layout.activity_coupon_layout);
        initViews();
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The back key reports failure with every value "0", which reaches the caller as -1.
            // Returning true keeps the default back handling from also finishing the screen.
            setCouponResult(false,"0","0","0");
            return true;
        }else{
            return super.onKeyUp(keyCode,event);
        }
    }
}
