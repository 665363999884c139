/*
 * Handles a tab switch by showing MainActivity fragment 2, then resetting the bottom menu and
 * calling selectCourse.
 */
package com.welvirex.bigoedx.viewimpl;

import com.welvirex.bigoedx.listener.MainCallback;

class MainActivityCallback implements MainCallback {
    final MainActivity activity;
    MainActivityCallback(MainActivity act){
        activity = act;
    }
    @Override
    public void onTabSwitched() {
        activity.showFragment(2);
        activity.resetBottomMenu();
        activity.selectCourse();
    }
}
