/*
 * Receives the banner list result for CourseClassfyPresenter and writes straight into the
 * presenter's package-visible counters, which ClassfyCourseCallback also bumps. A failure raises
 * loadedCount and calls publishIfComplete with the new total. A success hands the data to
 * addBottomBanner, and null data is first counted through showState.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class BannerListCallback implements ResultCallback<List<BannerDetailBean>>{
    final CourseClassfyPresenter presenter;

    BannerListCallback(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void error(int errorCode, String message) {
        // The count is passed right after the increment, so publishIfComplete sees a total that
        // includes this failure.
        this.presenter.loadedCount++;

        this.presenter.publishIfComplete(this.presenter.loadedCount);
    }

    @Override
    public void success(Result<List<BannerDetailBean>> result) {
        if(result.data == null){
            this.presenter.emptyBannerCount++;

            this.presenter.showState(this.presenter.emptyBannerCount);
        }

        this.presenter.addBottomBanner(result.data);
    }
}
