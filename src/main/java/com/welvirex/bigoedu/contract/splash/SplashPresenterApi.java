/*
 * Subtype of SplashContract.SplashActions that adds nothing, for the splash package.
 */
package com.welvirex.bigoedu.contract.splash;

import com.welvirex.bigoedu.contract.SplashContract;

public interface SplashPresenterApi extends SplashContract.SplashActions {
}
