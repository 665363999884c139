/*
 * Splash screen calls: loading state, showing an ad image from a resource id, and going to the
 * main screen.
 */
package com.welvirex.bigoedu.contract.splash;

import com.welvirex.bigoedu.contract.SplashContract;

public interface SplashViewApi {
    void setPresenter(SplashContract.SplashActions presenter);

    void showLoading();

    void hideLoading();

    void showAdImage();

    void setAdImageResource(int resId);

    void navigateToMain();
}
