/*
 * CourseContract.CoursePresenter plus onRefresh, for the my-course list.
 */
package com.welvirex.bigoedu.contract.mycourse;

import com.welvirex.bigoedu.contract.CourseContract;

public interface CoursePresenter extends CourseContract.CoursePresenter {
    void onRefresh();
}
