/*
 * Screen that lists a course's papers. The presenter installs the row click listener, then hands
 * over either the list or the no-data state, and a paper is opened by its id.
 */
package com.welvirex.bigoedu.contract.hasbuypaper;

import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.paper.HasBuyPaperPresenterApi;
import com.welvirex.bigoedu.entity.HasBuyPaperBean;

import java.util.List;

public interface HasBuyPaperView {
    void setPresenter(HasBuyPaperPresenterApi presenter);

    void setItemClickListener(AdapterView.OnItemClickListener listener);

    void showPapers(List<HasBuyPaperBean> papers);

    void showNoData();

    void hideNoData();

    void openPaperDetail(String paperId);
}
