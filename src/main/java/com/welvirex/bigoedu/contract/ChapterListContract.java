/*
 * ListView adds no methods to ChapterListViewApi, and the presenter's entry point takes the exam
 * id whose chapter tests are listed.
 */
package com.welvirex.bigoedu.contract;

import com.welvirex.bigoedu.contract.chapterlist.ChapterListViewApi;

/**
 * Chapter tests of a paper category (ClassfyTestFragment). The screen is driven by
 * ChapterListPresenter through chapterlist.ChapterListViewApi.
 */
public interface ChapterListContract {
    interface Presenter {
        void onChapterListLoaded(String examId);
    }

    interface ListView extends ChapterListViewApi {
    }
}
