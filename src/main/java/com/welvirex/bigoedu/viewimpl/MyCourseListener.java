/*
 * Answers a refresh callback by having MainActivity show fragment index 2, reset its bottom menu
 * and then call selectCourse, in that order.
 */
package com.welvirex.bigoedu.viewimpl;

import com.welvirex.bigoedu.callback.RefreshCallback;

/**
 * 接受我的课程的刷新回调
 */
class MyCourseListener implements RefreshCallback {
    final MainActivity mainActivity;

    MyCourseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onRefresh() {
        this.mainActivity.showFragment(2);
        this.mainActivity.resetBottomMenu();
        this.mainActivity.selectCourse();
    }
}
