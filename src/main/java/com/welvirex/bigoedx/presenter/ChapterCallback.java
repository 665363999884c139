/*
 * Handles the chapter request for CourseCatalogPresenter. A failure raises pendingCount and
 * reports it through finishLoad. On success, null data first raises failCount for showState; the
 * data is then stored as the chapter list and passed to addChapters.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ClassifyBean;

import java.util.List;

class ChapterCallback implements ResultCallback {

    final CourseCatalogPresenter outer;

    ChapterCallback(CourseCatalogPresenter outer) {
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
        outer.chapters = (List<ClassifyBean>) result.data;
        outer.addChapters(outer.chapters);
    }
}
