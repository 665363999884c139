/*
 * Ties the splash animation to startup. When the animation starts, it reports onSplashStart to
 * MyApplication.analytics. When it ends, it calls the presenter's initEnvironment, so environment
 * setup waits for the animation to finish. Repeats are ignored.
 */
package com.welvirex.bigoedu.viewimpl;

import android.view.animation.Animation;

import com.welvirex.bigoedu.base.MyApplication;

class SplashAnimationListener implements Animation.AnimationListener {
    private final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        MyApplication.analytics.onSplashStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.presenter.initEnvironment();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
