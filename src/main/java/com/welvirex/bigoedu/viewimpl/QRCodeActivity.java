/*
 * Hosts a camera fragment that scans QR codes and reports what it finds to QRCodeCallback, with a
 * CouponPresenter driving the result. The "type" extra sets how the screen closes. With
 * "course_price" it returns coupon data to the caller through setResult. With "net_school" it just
 * finishes. navigateToMain closes the live MainActivity and FirstEnterNetSchoolActivity through
 * their static instance fields and then starts a new MainActivity.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.contract.CouponContract;
import com.welvirex.bigoedu.presenter.CouponPresenter;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.LoadingView;
import com.qrcode.activity.CameraScanFragment;
import com.qrcode.activity.QRCodeScanner;

/**
 * QRCode Activity，启动扫描二维码界面的Activity
 *
 */
public class QRCodeActivity extends FragmentActivity implements View.OnClickListener, CouponContract.CouponView {

    // 扫描回调
    QRCodeScanner.ScanCallback cameraCallback = new QRCodeCallback(this);

    // 视窗回退按钮
    private ImageView backButton;

    // 扫描界面
    private CameraScanFragment cameraFragment;

    // 进度条
    private LoadingView loadingView;

    // 加载界面
    private View loadingLayout;

    // 优惠券接口
    CouponContract.CouponActions presenter;

    // 课程ID
    String goodsId = "";

    // 类型
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 获取课程ID
        goodsId = getIntent().getStringExtra("goods_id");
        // Both extras are read before the layout is set; type decides the back behaviour in
        // onClick and onKeyUp.
        type = getIntent().getStringExtra("type");

        setContentView(R.layout.activity_qrcode_layout);

        // The presenter field is assigned only by setPresenter; this constructor call keeps no
        // reference.
        new CouponPresenter(this);

        // 界面左上角返回按钮
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);

        // 引用正在加载界面元素
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        // 加载扫描Fragment
        cameraFragment = new CameraScanFragment();

        // 加载二维码识别
        QRCodeScanner.attach(cameraFragment, R.layout.my_camera);
        // The callback is attached before the fragment is committed, so it is in place when
        // scanning starts.
        cameraFragment.setScanCallback(cameraCallback);

        // replace removes whatever fragment already sits in the frame layout before adding the
        // scanner.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.id_qrcode_framelayout, cameraFragment)
                .commit();
    }

    @Override
    public void setPresenter(CouponContract.CouponActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void returnCouponResult(boolean isCancceled, String couponPrice, String couponSavePrice, String couponId) {
        Intent intent = new Intent();
        // The caller must read these exact keys, including "COUNPON_SAVE_PRICE" as spelled;
        // COUPON_STR carries the coupon id, not a price.
        intent.putExtra("COUPON_STR", couponId);
        intent.putExtra("COUPON_PRICE", couponPrice);
        intent.putExtra("COUNPON_SAVE_PRICE", couponSavePrice);

        // Example: the back paths call this with false and "0" for every value, so the caller gets
        // RESULT_OK with price, saving and id all "0", not RESULT_CANCELED.
        if (!isCancceled) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        // The spinner is made visible before start, and hideLoading stops it before hiding it.
        loadingView.start();
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToMain() {
        // Each static instance may be null when that screen is not alive, hence the checks; the
        // fresh MainActivity started next becomes the only main screen.
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        if (FirstEnterNetSchoolActivity.instance != null) {
            FirstEnterNetSchoolActivity.instance.finish();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showQrcodeError() {
        // Finishes without calling setResult after the toast.
        ToastUtil.show(R.string.net_school_qrcode_enter_error);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                // For a type other than the two handled here the back button does nothing.
                if (type.equals("course_price")) {
                    returnCouponResult(false, "0", "0", "0");
                } else if (type.equals("net_school")) {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 物理按键监听处理
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed for every type, so for other types it neither closes the screen
        // nor reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type.equals("course_price")) {
                returnCouponResult(false, "0", "0", "0");
            } else if (type.equals("net_school")) {
                finish();
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

}
