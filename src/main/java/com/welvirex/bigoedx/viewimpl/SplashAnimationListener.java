/*
 * Ties app startup to the splash animation. MyApplication's onStartup runs when the animation
 * begins, and the splash presenter's onSplashEnd runs when it finishes, so startup work overlaps
 * the animation and the next step waits for its end.
 */
package com.welvirex.bigoedx.viewimpl;

import android.view.animation.Animation;

import com.welvirex.bigoedx.base.MyApplication;

class SplashAnimationListener implements Animation.AnimationListener {

    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        MyApplication.instance.onStartup();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.presenter.onSplashEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
