/*
 * Lists the calls the settings actions make on the screen. setPresenter takes SettingActions, so
 * an AboutPresenterApi implementation also fits.
 */
package com.welvirex.bigoedu.contract.about;

import com.welvirex.bigoedu.contract.SettingContract;

/**
 * Settings screen (SettingActivity) as AboutPresenter drives it.
 */
public interface AboutViewApi {
    void setPresenter(SettingContract.SettingActions presenter);

    void showLoading();

    void hideLoading();

    void showLogout();

    void hideLogout();

    void openAbout();

    void openCallBack();

    void showUpdateDialog();

    void closePage();
}
