/*
 * Displays the launch screen, fades it in, and lets a CourseContract presenter choose the ad image
 * and the next screen. onCreate creates the presenter, inflates the layout by hand so the root
 * view can be animated, starts the presenter, and runs a 1200 ms fade from half to full opacity
 * whose listener is a SplashAnimationListener. The presenter can show the ad image, whose clicks
 * go to onAdClicked. It leaves through goMain or goGuide, and each of these starts the next
 * activity and finishes this one.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.contract.CourseContract;
import com.welvirex.bigoedx.presenter.SplashPresenter;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashActivity extends BaseActivity implements CourseContract.View2{
	
	private SimpleDraweeView adImage;
	private View rootView;
	private boolean started = false;
	CourseContract.Presenter presenter;
	private SimpleDraweeView adImageBefore;
	
	private void startAnimation(){
    	//设置透明动画  
    	AlphaAnimation alphaAnim = new AlphaAnimation(0.5f, 1f);  
    	alphaAnim.setDuration(1200);  
    	alphaAnim.setAnimationListener(new SplashAnimationListener(this));  
    	rootView.startAnimation(alphaAnim);
	}
	
	@Override
	public void showImageResource(int resourceId) {
		adImage.setImageResource(resourceId);
	}
	
	@Override
	public void showLoading() {
	}
	
	@Override
	public void hideLoading() {
	}
	
	@Override
	public void setPresenter(CourseContract.Presenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_splash_ad_image:
				presenter.onAdClicked();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestPhone();
		new SplashPresenter(this);
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_splash_layout,null);
		adImage = (SimpleDraweeView) rootView.findViewById(R.id.id_splash_ad_image);
		adImage.setOnClickListener(this);
		adImageBefore = (SimpleDraweeView) rootView.findViewById(R.id.id_splash_ad_image_load_before);
		setContentView(rootView);
		// start runs before the fade begins, and after adImage is bound, so the presenter's
		// callbacks can already update the image.
		presenter.start();
		startAnimation();
	}
	
	@Override
	public void showAd() {
		adImage.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void goMain() {
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}
	
	@Override
	public void goGuide(){
		startActivity(new Intent(this,FirstEnterNetSchoolActivity.class));
		finish();
	}
	

}
