/*
 * Drives the splash screen: it shows the default splash image and, when the splash ends, sets a
 * fixed school code and class in UserSession before navigating to main.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.splash.SplashPresenterApi;
import com.welvirex.bigoedu.contract.splash.SplashViewApi;

public class SplashPresenter implements SplashPresenterApi {


  private long startTime = -1;
  private long endTime = -1;
  private String title = "";
  private String subtitle = "";
  private boolean ready = false;
  private SplashViewApi view;

  public SplashPresenter(SplashViewApi view) {
    this.view = view;
    this.view.setPresenter(this);
  }

  @Override
  public void showSplashImage() {
    view.showAdImage();
    view.setAdImageResource(R.mipmap.icon_splash_default);
  }

  @Override
  public void initEnvironment() {
    // The session values are written before navigateToMain, so the main screen starts with them
    // already set.
    UserSession.getInstance().setSchool("bigo");
    UserSession.getInstance().setUserClass("示例机构");
    view.navigateToMain();
  }

  @Override
  public void onSplashFinished() {
    initEnvironment();
  }
}
