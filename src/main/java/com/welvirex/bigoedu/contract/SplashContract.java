/*
 * Declares the splash actions and names the view as SplashViewApi. None of the actions takes an
 * argument or returns a value, so their effects reach the screen through SplashViewApi.
 */
package com.welvirex.bigoedu.contract;

import com.welvirex.bigoedu.contract.splash.SplashViewApi;

/**
 * Splash screen. The screen is driven by SplashPresenter through SplashViewApi.
 */
public interface SplashContract {
    interface SplashView extends SplashViewApi {
    }

    interface SplashActions {
        void showSplashImage();

        /**
         * Called when the splash animation ends; sets up the session and moves on to the main
         * screen.
         */
        void initEnvironment();

        void onSplashFinished();
    }
}
