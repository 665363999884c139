/*
 * Handles the classified course list result for CourseClassfyPresenter. An error raises the
 * presenter's shared loadedCount and calls publishIfComplete with it. A success stores the list in
 * classfyCourses and passes that same object to addCourses.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.ClassfyCourseBean;
import com.welvirex.bigoedu.entity.Result;

import java.util.ArrayList;
import java.util.List;

class ClassfyCourseCallback implements ResultCallback<List<ClassfyCourseBean>>{
    final CourseClassfyPresenter presenter;

    ClassfyCourseCallback(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void error(int errorCode, String message) {
        this.presenter.loadedCount++;

        this.presenter.publishIfComplete(this.presenter.loadedCount);
    }

    @Override
    public void success(Result<List<ClassfyCourseBean>> result) {
        // Null data is counted as empty, and an empty list stands in for it in addCourses.
        if(result.data == null){
            // The counter used here is emptyBannerCount even for course data, so empty course and
            // banner results add to one total that showState receives.
            this.presenter.emptyBannerCount++;

            this.presenter.showState(this.presenter.emptyBannerCount);
        }

        this.presenter.classfyCourses = result.data == null ? new ArrayList<ClassfyCourseBean>() : result.data;

        this.presenter.addCourses(this.presenter.classfyCourses);
    }
}
