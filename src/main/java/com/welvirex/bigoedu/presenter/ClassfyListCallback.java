package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CourseClassfy;
import com.welvirex.bigoedu.entity.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the classification list; it writes its outcome into fields of the presenter it was
 * built with.
 */
class ClassfyListCallback implements ResultCallback<List<CourseClassfy>>{
    final CourseClassfyPresenter presenter;

    ClassfyListCallback(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void error(int errorCode, String message) {
        this.presenter.loadedCount++;

        this.presenter.publishIfComplete(this.presenter.loadedCount);
    }

    @Override
    public void success(Result<List<CourseClassfy>> result) {
        if(result.data == null){
            this.presenter.emptyBannerCount++;

            this.presenter.showState(this.presenter.emptyBannerCount);
        }

        // If data was null, the count is bumped above and an empty list stands in for it, so the
        // add below has a list to append to.
        this.presenter.classfies = result.data == null ? new ArrayList<CourseClassfy>() : result.data;

        // A synthetic entry with id "0" and title "更多" is always appended last, so the list shown
        // is one longer than the server's.
        CourseClassfy more = new CourseClassfy();
        more.setId("0");
        more.setTitle("更多");

        this.presenter.classfies.add(more);

        presenter.addClassfies(presenter.classfies);
    }
}
