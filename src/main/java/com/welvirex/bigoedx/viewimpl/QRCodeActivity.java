/*
 * Hosts a camera scanning fragment for QR codes, with a QRCodeCallback bound to this activity
 * receiving scan results and an EnterpriseInfoPresenter driving the RegisterContract.View2
 * callbacks. The intent extra "type" decides how leaving works. For "course_price" the screen
 * returns a zero coupon result to its caller, for "net_school" it simply finishes, and for any
 * other value the back actions leave the screen open. The callbacks let the other side toggle the
 * loading overlay, toast a scan error and close, return a coupon result, or restart at
 * MainActivity through goHome.
 */
package com.welvirex.bigoedx.viewimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.RegisterContract;
import com.welvirex.bigoedx.presenter.EnterpriseInfoPresenter;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.qrcode.activity.CameraScanFragment;
import com.qrcode.activity.QRCodeScanner;

public class QRCodeActivity extends FragmentActivity implements View.OnClickListener,RegisterContract.View2{

	private LoadingView loadingView;
	private ImageView backButton;
	private CameraScanFragment cameraFragment;
	private View loadingLayout;
	RegisterContract.Presenter presenter;
	/**
	 * Both defaults are replaced by the intent extras in onCreate.
	 */
	String goodsId = "";
	String type = "";
	
	@Override
	public void setPresenter(RegisterContract.Presenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void showScanError(){
		ToastUtils.showToastRes(R.string.net_school_qrcode_enter_error);
		finish();
	}
	
	@Override
	public void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.start();
	}
	
	@Override
	public void hideLoading() {
		loadingView.stop();
		loadingLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        case R.id.common_title_back:
        	if(type.equals("course_price")){
        		finishWithCoupon(false,"0","0","0");
        	}
        	else if(type.equals("net_school")){
        		finish();
        	}
            break;
        default:
            break;
        }
	}
	/**
	 * This is built during field initialization, before onCreate runs, and is attached to the
	 * scanning fragment in onCreate.
	 */
	QRCodeScanner.ScanCallback scanCallback = new QRCodeCallback(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		goodsId = getIntent().getStringExtra("goods_id");
		type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_qrcode_layout);
		new EnterpriseInfoPresenter(this);
		backButton = (ImageView) findViewById(R.id.common_title_back);
		backButton.setOnClickListener(this);
		loadingLayout = findViewById(R.id.id_load_image_layout);
		loadingView = (LoadingView) findViewById(R.id.id_loading_image);
        cameraFragment = new CameraScanFragment();
        // The fragment is configured with the my_camera layout before the callback is set and
        // before the transaction below attaches it into the frame layout.
        QRCodeScanner.setup(cameraFragment, R.layout.my_camera);
        cameraFragment.setScanCallback(scanCallback);
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_qrcode_framelayout, cameraFragment).commit();
		
	}
	
	/**
	 * Puts the three coupon strings into a result intent. closePage false gives RESULT_OK and true
	 * gives RESULT_CANCELED, and the screen finishes either way. The back paths pass false and "0"
	 * for every value, so the caller receives RESULT_OK with all three extras "0".
	 */
	@Override
	public void finishWithCoupon(boolean closePage,String couponPrice,String savePrice,String couponStr) {
		Intent data = new Intent();
		data.putExtra("COUPON_STR", couponStr);
		data.putExtra("COUPON_PRICE", couponPrice);
		data.putExtra("COUNPON_SAVE_PRICE", savePrice);
		if (!closePage) {
			this.setResult(Activity.RESULT_OK, data);
		} else {
			this.setResult(Activity.RESULT_CANCELED, data);
		}
		finish();
	}
	
	/**
	 * Finishes the MainActivity and FirstEnterNetSchoolActivity instances held in their static
	 * fields when they are set. It then starts a new MainActivity and closes this screen.
	 */
	@Override
	public void goHome(){
		if(MainActivity.instance != null){
			MainActivity.instance.finish();
		}
		if(FirstEnterNetSchoolActivity.instance!=null){
			FirstEnterNetSchoolActivity.instance.finish();
		}
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Every back key release is consumed, with true returned even when type matches neither
	 * branch. All other keys go to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(type.equals("course_price")){
        		finishWithCoupon(false,"0","0","0");
        	}
        	else if(type.equals("net_school")){
        		finish();
        	}
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
}
