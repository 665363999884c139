/*
 * Connects the banner request to CourseCatalogPresenter by writing directly into its
 * package-private counters. Success passes the list to addHeaderRow. Failure increments
 * pendingCount and calls finishLoad itself.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.BannerItem;

import java.util.List;

// ChapterListCallback -- 轮播请求的回调：添加轮播行，失败时也计入已结束的请求。
class ChapterListCallback implements ResultCallback {
    final CourseCatalogPresenter presenter;

    ChapterListCallback(CourseCatalogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        // Counting the failure keeps the total of 4 reachable, so the other three results can
        // still be published.
        presenter.pendingCount++;
        presenter.finishLoad(presenter.pendingCount);//完成数据的加载
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ApiResponse response) {
        if (response.data == null) {
            presenter.failCount++;
            presenter.showState(presenter.failCount);//展示页面状态
        }
        List<BannerItem> bannerList = (List<BannerItem>) response.data;
        presenter.addHeaderRow(bannerList);
    }
}
