/*
 * Paper list screen: shows a category's papers, takes a row click listener from the presenter,
 * opens a paper by its id, and shows loading state.
 */
package com.welvirex.bigoedu.contract.paperlist;

import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.PaperListContract;
import com.welvirex.bigoedu.entity.PaperListBean;

import java.util.List;

public interface PaperListViewApi {
    void setPresenter(PaperListContract.Presenter presenter);

    void setItemClickListener(AdapterView.OnItemClickListener itemClickListener);

    void openPaperDetail(String paperId);

    void showPapers(List<PaperListBean> papers);

    void showLoading();

    void hideLoading();
}
