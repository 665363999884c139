/*
 * The view offers two layouts for one category: a tab pager filled with PaperClassfyBean
 * sub-categories and a paper list filled with PaperClassfyDetailBean items, each set up by its own
 * init call before data is shown. setPresenter takes PaperClassfyContract.PaperClassfyPresenter,
 * which Presenter here extends without adding anything, so either can be passed.
 */
package com.welvirex.bigoedu.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.entity.PaperClassfyBean;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;

import java.util.List;

/**
 * A category: its sub-categories as tabs, or its papers as a list when it has none.
 */
public interface PaperClassfyTopContract {
    interface Presenter extends PaperClassfyContract.PaperClassfyPresenter {
    }

    interface View {
        void setPresenter(PaperClassfyContract.PaperClassfyPresenter presenter);

        void setOnItemClickListener(AdapterView.OnItemClickListener impl);

        void setListViewImpl(DismissCallback impl);

        void showTitle(String title);

        /**
         * Sets up the tabs for the sub-categories.
         */
        void initPagerView();

        void showPagerData(List<PaperClassfyBean> datas);

        /**
         * Sets up the paper list, for a category without sub-categories.
         */
        void initListView();

        void showListData(List<PaperClassfyDetailBean> datas);

        void gotoPaperDetail(String paperId);

        void startListLoading();

        void stopListLoading();

        void showNoData();

        void showLoading();

        void hideLoading();
    }
}
