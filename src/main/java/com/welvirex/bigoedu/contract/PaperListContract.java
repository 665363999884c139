/*
 * Declares the paper list screen as ListView, which only renames PaperListViewApi, and a Presenter
 * that is given the exam id whose list was loaded.
 */
package com.welvirex.bigoedu.contract;

import com.welvirex.bigoedu.contract.paperlist.PaperListViewApi;

/**
 * Papers of one bottom-level category. The screen is driven by PaperListPresenter through
 * PaperListViewApi.
 */
public interface PaperListContract {
    interface ListView extends PaperListViewApi {
    }

    interface Presenter {
        void onPaperListLoaded(String examId);
    }
}
