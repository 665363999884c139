/*
 * Runs a paged keyword search over papers, keeping the page number and the accumulated items
 * across requests. search starts over at page 1 with a new list and installs the click and
 * load-more listeners. The load-more listener advances page and calls loadPage, and
 * PagedListCallback appends each reply or steps page back on failure. restoreState rebuilds this
 * state from saved values, and getPage and getItems expose it for saving.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.contract.PaperHistoryContract;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class PagedListPresenter implements PaperHistoryContract.Presenter {

    /**
     * Also the load-more threshold: a page with fewer items than this is taken as the last.
     */
    int pageSize = 20;
    int page = 1;
    private String keyword = "";
    List<PaperClassfyDetailBean> pageItems;

    PaperHistoryContract.View2 view;
    ArrayList<PaperClassfyDetailBean> items = new ArrayList<>();

    public PagedListPresenter(PaperHistoryContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    public void loadPage() {
        view.showLoading();

        ExamApi.getInstance().getExamList(keyword, "" + page, "" + pageSize, new PagedListTypeToken(this).getType(), new PagedListCallback(this));
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        this.page = 1;
        // A new list is assigned instead of clearing the old one, so the list object handed over
        // by restoreState, which the view may still hold, is left unchanged.
        this.items = new ArrayList<>();
        view.setOnItemClickListener(new PagedItemClickListener());
        view.setOnLoadMoreListener(new LoadMoreListener());
        loadPage();
    }

    @Override
    public void restoreState(String keyword, int page, ArrayList<PaperClassfyDetailBean> items) {
        this.keyword = keyword;
        view.setOnItemClickListener(new PagedItemClickListener());
        view.setOnLoadMoreListener(new LoadMoreListener());
        this.page = page;
        // A null or empty saved list shows the empty state and keeps the current items; a saved
        // list shorter than pageSize, such as 8 of 20, disables load-more.
        if (items == null || items.size() == 0) {
            view.showEmpty();
        } else {
            this.items = items;
            view.setItems(this.items);
        }
        if (items == null || items.size() < pageSize) {
            view.disableLoadMore();
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public ArrayList<PaperClassfyDetailBean> getItems() {
        return items;
    }

    class PagedItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Positions beyond the current list are ignored.
            if (items != null && items.size() > i) {
                PagedListPresenter.this.view.showDetail(items.get(i).getId());
            }
        }
    }

    class LoadMoreListener implements ListViewImpl {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request; a failed load steps it back.
            page++;
            loadPage();
        }
    }
}
