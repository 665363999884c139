package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

/**
 * Callback for the banner list; failure and empty results feed the same presenter counters as the
 * other loaders.
 */
class BannerListCallback implements ResultCallback<List<BannerDetailBean>>{
    final CourseClassfyPresenter presenter;

    BannerListCallback(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void error(int errorCode, String message) {
        this.presenter.loadedCount++;

        CourseClassfyPresenter.access$4300(this.presenter,this.presenter.loadedCount);
    }

    @Override
    public void success(Result<List<BannerDetailBean>> result) {
        // A null payload counts as an empty result, but the null is still passed on below.
        if(result.data == null){
            this.presenter.emptyBannerCount++;

            CourseClassfyPresenter.access$3900(this.presenter,this.presenter.emptyBannerCount);
        }

        CourseClassfyPresenter.access$4700(this.presenter,result.data);
    }
}
