/*
 * Presents the purchased-papers list. start wires row clicks and load-more and shows the loading
 * indicator. loadPapers fetches the page at pageIndex through ExamApi, and HasBoughtPaperCallback
 * appends each page to papers. Clicking a row opens the detail of the paper at that position.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.boughtpaper.HasBoughtPaperContract;
import com.welvirex.bigoedu.contract.boughtpaper.HasBoughtPaperView;
import com.welvirex.bigoedu.entity.HasBuyPaperBean;

import java.util.ArrayList;
import java.util.List;

public class HasBoughtPaperPresenter implements HasBoughtPaperContract {

    /**
     * One-based page number; the load-more listener increments it before each fetch.
     */
    private int pageIndex = 1;
    int pageSize = 20;


    /**
     * Collects every loaded page. It is the list the view shows and the list that row clicks index
     * into.
     */
    ArrayList<HasBuyPaperBean> papers = new ArrayList<>();
    HasBoughtPaperView view;
    List<HasBuyPaperBean> pagedPapers;

    public HasBoughtPaperPresenter(HasBoughtPaperView hasBoughtPaperView) {
        this.view = hasBoughtPaperView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setItemClickListener(new PaperItemClickListener());
        view.setListLoadCallback(new PaperLoadMoreListener());
        view.showLoading();
    }

    @Override
    public void loadPapers() {
        ExamApi.getInstance().getMyExamBuy(pageIndex + "", pageSize + "", new HasBoughtPaperType(this).getType(), new HasBoughtPaperCallback(this));
    }

    /**
     * Returns false for a null or empty list and shows the no-data view. Otherwise it hides that
     * view and returns true.
     */
    final boolean hasPapers(ArrayList<HasBuyPaperBean> examPapersBeans) {
        if (examPapersBeans == null || examPapersBeans.size() == 0) {
            view.showNoData();
            return false;
        }
        view.hideNoData();
        return true;
    }

    class PaperLoadMoreListener implements DismissCallback {

        @Override
        public void onDismiss() {
            // Incremented first, so after page 1 the next request asks for page 2.
            HasBoughtPaperPresenter.this.pageIndex++;
            HasBoughtPaperPresenter.this.loadPapers();
        }
    }

    class PaperItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HasBoughtPaperPresenter.this.view.openPaperDetail(HasBoughtPaperPresenter.this.papers.get(position).getId());
        }
    }


}
