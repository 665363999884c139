/*
 * Drives a paged list of exams for one category. start and restore record the category id and
 * install the item-click and load-more listeners, and loadPage requests the current page through
 * ExamApi. PaperClassfyDetailCallback appends each page to items and changes page directly.
 * Load-more raises page before each request, and the callback rolls it back on failure. getPage
 * and getItems expose this state so a host can pass it back to restore.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.PaperClassfyContract;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PaperClassfyDetailPresenter implements PaperClassfyContract.Presenter {

    PaperClassfyContract.View view;

    public PaperClassfyDetailPresenter(PaperClassfyContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    int pageSize = 20; //每页的条数
    int page = 1; //开始页
    private String classfyId = ""; //试题分类id
    ArrayList<PaperClassfyDetailBean> items = new ArrayList<>();
    List<PaperClassfyDetailBean> pageItems; //页传给集合


    public void loadPage() {
        view.showLoading();
        // Page number and size go to the API as strings; the type token makes the response parse
        // as a list of PaperClassfyDetailBean.
        ExamApi.getInstance().getExamList(classfyId, "" + page, "" + pageSize, new PaperClassfyDetailListType(this).getType(), new PaperClassfyDetailCallback(this));
    }

    @Override
    public void start(String classfyId) {
        this.classfyId = classfyId;
        view.setOnItemClickListener(new PaperClassfyDetailClickListener());
        view.setListViewImpl(new LoadMoreListener());
        loadPage();
    }

    @Override
    public void restore(String classfyId, int page, ArrayList<PaperClassfyDetailBean> items) {
        this.classfyId = classfyId;
        view.setOnItemClickListener(new PaperClassfyDetailClickListener());
        view.setListViewImpl(new LoadMoreListener());
        // The page is taken as given and nothing is fetched, so the next load-more asks for this
        // page plus one.
        this.page = page;
        if (items == null || items.size() == 0) {
            view.showNoData();
        } else {
            // The list passed in becomes the live items list, so later pages are appended to it.
            this.items = items;

            view.showClassfyList(this.items);
        }
        // A restored list shorter than one page, or no list at all, means there is no more data,
        // so refresh is stopped.
        if (items == null || items.size() < pageSize) {
            view.stopRefresh();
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

    class PaperClassfyDetailClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions beyond the loaded items, such as a footer row, are ignored.
            if (items != null && items.size() > position) {
                PaperClassfyDetailPresenter.this.view.openPaperDetail(items.get(position).getId());
            }
        }
    }

    class LoadMoreListener implements DismissCallback {

        @Override
        public void onDismiss() {
            // The counter goes up before the request, so loadPage sends the next page number (2
            // after the first load).
            page++;
            loadPage();
        }
    }

}
