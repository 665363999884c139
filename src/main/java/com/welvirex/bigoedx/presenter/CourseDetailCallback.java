/*
 * Handles the course list response for CourseFilterPresenter. The parsed catalog's courses are
 * appended to the accumulated courseList and shown, and loading is hidden on both success and
 * failure.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseCatalogBean;

// CourseDetailCallback -- 课程列表请求的回调：追加课程并刷新列表，结束后隐藏加载状态。
class CourseDetailCallback implements ResultCallback {
    final CourseFilterPresenter page;

    CourseDetailCallback(CourseFilterPresenter page) {
        this.page = page;
    }

    @Override
    public void onFailure(int code, String msg) {
        page.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        page.sortOption = (CourseCatalogBean) response.data;
        // When data is null, allCourses keeps its previous value; if that is also null, the view
        // is given null.
        if (page.sortOption != null)
            page.allCourses = page.sortOption.getCourses();
        page.setCourseList(page.allCourses);

        if (page.allCourses == null) {
            page.view.showCourses(page.allCourses);
        } else {
            page.courseList.addAll(page.allCourses);
            page.view.showCourses(page.courseList);
        }
        page.view.hideLoading();
    }
}
