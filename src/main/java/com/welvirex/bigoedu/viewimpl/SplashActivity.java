/*
 * Splash screen. onCreate inflates the layout by hand so the root view can be animated, lets the
 * SplashPresenter pick the image through showSplashImage, and fades the whole screen in. The
 * fade's listener is a SplashAnimationListener tied to this activity. Tapping the ad image calls
 * presenter.onSplashFinished. navigateToMain starts MainActivity and closes the splash.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.SplashContract;
import com.welvirex.bigoedu.presenter.SplashPresenter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 开屏页Activity
 *
 */
public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    // Presenter
    SplashContract.SplashActions presenter;

    // 加载前图片视图
    private SimpleDraweeView adImageBefore;

    // 广告图片视图
    private SimpleDraweeView adImage;

    // 根视图
    private View rootView;

    private boolean adShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated and set.
        initWindow();

        new SplashPresenter(this);

        // Inflated with no parent and kept in rootView so the same view can be both content and
        // animation target.
        rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_splash_layout, null);

        // 图片资源初始化
        adImage = (SimpleDraweeView) rootView.findViewById(R.id.id_splash_ad_image);
        // The ad image's clicks come to onClick, where they end the splash early through the
        // presenter.
        adImage.setOnClickListener(this);
        adImageBefore = (SimpleDraweeView) rootView.findViewById(R.id.id_splash_ad_image_load_before);
        setContentView(rootView);

        // 显示展示图片
        presenter.showSplashImage();
        // 启动动画
        startAnimation();
    }

    @Override
    public void setAdImageResource(int resId) {
        // Lets the presenter choose which drawable the ad view shows.
        adImage.setImageResource(resId);
    }

    @Override
    public void setPresenter(SplashContract.SplashActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_splash_ad_image:
            presenter.onSplashFinished();
            break;
        default:
            break;
        }
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showAdImage() {
        adImage.setVisibility(View.VISIBLE);
    }

    /**
     * 开启过度广告动画
     */
    private void startAnimation() {
        // 设置过度广告的动画效果并启动
        Animation aa = new AlphaAnimation(0.5f, 1.0f);
        // Fades the whole screen from half to full opacity over 2.5 seconds, that is 2500 ms.
        aa.setDuration(2500L);
        aa.setAnimationListener(new SplashAnimationListener(this));
        // The animation runs on the root view, so every child fades together.
        rootView.startAnimation(aa);
    }
}
