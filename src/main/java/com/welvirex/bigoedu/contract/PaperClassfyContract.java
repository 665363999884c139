/*
 * Holds two contracts: PaperClassfyView adds nothing to PaperClassfyTopContract.View, and View
 * with Presenter page through one tab's papers. A tab's paging state is its page number and the
 * items loaded so far. The presenter exposes these through getPage and getItems and takes them
 * back through restore, so a tab can be rebuilt with the same page and items instead of starting
 * over.
 */
package com.welvirex.bigoedu.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * PaperClassfyView/PaperClassfyPresenter: the category screen (PaperClassfyActivity), driven by
 * PaperClassfyPresenter through PaperClassfyTopContract. View/Presenter: one tab of papers
 * (PaperClassfyFragment), driven by PaperClassfyDetailPresenter.
 */
public interface PaperClassfyContract {
    interface PaperClassfyView extends PaperClassfyTopContract.View {
    }

    interface PaperClassfyPresenter {
        void initListeners();

        void loadCategory(String id);
    }

    interface View {
        void setPresenter(Presenter presenter);

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setListViewImpl(DismissCallback implement);

        void showClassfyList(List<PaperClassfyDetailBean> list);

        /**
         * Takes the paper id, not the list position.
         */
        void openPaperDetail(String id);

        /**
         * More pages may follow.
         */
        void refreshList();

        /**
         * The last page has been loaded.
         */
        void stopRefresh();

        void showNoData();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void start(String classfyId);

        void restore(String classfyId, int page, ArrayList<PaperClassfyDetailBean> items);

        int getPage();

        ArrayList<PaperClassfyDetailBean> getItems();
    }
}
