/*
 * Handles the banner request for CourseCatalogPresenter. A failure raises pendingCount and calls
 * finishLoad. On success, null data raises failCount for showState, and every success passes the
 * data to addHeaderRow as a banner list.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.BannerItem;

import java.util.List;

class HeaderCallback implements ResultCallback {

    final CourseCatalogPresenter outer;

    HeaderCallback(CourseCatalogPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, String msg) {
        outer.pendingCount++;
        CourseCatalogPresenter.finishLoad(outer, outer.pendingCount);
    }

    @Override
    public void onSuccess(ApiResponse result) {
        if (result.data==null) {
            outer.failCount++;
            CourseCatalogPresenter.showState(outer, outer.failCount);
        }
        CourseCatalogPresenter.addHeaderRow(outer, (List<BannerItem>) result.data);
    }
}
