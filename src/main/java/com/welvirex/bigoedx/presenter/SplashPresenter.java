/*
 * Decides which screen follows the splash. showDefaultImage shows the splash with the bundled
 * default image. checkEnterprise copies the saved enterprise code and name from EnterpriseConfig
 * into UserSession, then routes to login when the department is empty and to the main screen
 * otherwise.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.CourseContract;
import com.welvirex.bigoedx.manager.EnterpriseConfig;
import com.welvirex.bigoedx.manager.UserSession;

/**
 * Splash Presenter
 */
public class SplashPresenter implements CourseContract.Presenter {

    private CourseContract.View2 view;

    private long startTime = -1;
    private long endTime = -1;

    private String pendingCode = "";
    private String pendingName = "";

    private boolean finished = false;

    public SplashPresenter(CourseContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }


    @Override
    public void showDefaultImage() {
        view.showSplash();
        view.setSplashImage(R.mipmap.icon_splash_default);
    }

    @Override
    public void checkEnterprise() {
        // Returns without navigating whenever finished is true.
        if(finished){
            return;
        }
        UserSession.getInstance().setDepartment(EnterpriseConfig.getInstance().getEnterpriseCode());
        UserSession.getInstance().setStudentNumber(EnterpriseConfig.getInstance().getEnterpriseName());
        // equals is called on getDepartment's result, so that result must not be null; an empty
        // department sends the user to login.
        if (UserSession.getInstance().getDepartment().equals("")){
            view.navigateToLogin();
        } else {
            view.navigateToMain();
        }
    }

    @Override
    public void onStop() {

    }
}
