/*
 * Shows a paper category. loadPaper requests its group items, and when none come back
 * PaperDetailCallback falls back to a paged keyword search through search. PaperListCallback
 * appends each search page to items and adjusts page and load-more, so page, pageData and items
 * are shared with that callback. onViewReady must run to install the click and load-more
 * listeners.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.contract.PaperClassifyDetailContract;
import com.welvirex.bigoedx.entity.ItemGroupBean;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class PaperListPresenter implements PaperClassifyDetailContract.Presenter {

    int pageSize = 20;
    int page = 1;
    private String keyword = "";
    List<PaperClassfyDetailBean> pageData;
    ItemGroupBean paperDetail;

    PaperClassifyDetailContract.View2 view;

    List<PaperClassfyDetailBean> items = new ArrayList<>();

    public PaperListPresenter(PaperClassifyDetailContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void onViewReady() {
        view.setOnItemClickListener(new PaperItemClickListener());
        view.setOnLoadMoreListener(new LoadMoreListener());
    }

    /**
     * Requests the current page without changing it or clearing items, so the first call uses page
     * 1 and each later call relies on the load-more listener having advanced page.
     */
    public void search(String keyword) {
        this.keyword = keyword;

        ExamApi.getInstance().getExamList(keyword, "" + page, "" + pageSize, new PaperListTypeToken(this).getType(), new PaperListCallback(this));
    }

    @Override
    public void loadPaper(String paperid) {

        view.showLoading();

        ExamApi.getInstance().getCategories(paperid, new PaperDetailTypeToken(this).getType(), new PaperDetailCallback(this, paperid));
    }

    class PaperItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // A null check and the item count guard the lookup.
            if (items != null && i < items.size()) {
                PaperListPresenter.this.view.showDetail(items.get(i).getId());
            }
        }
    }

    class LoadMoreListener implements ListViewImpl {
        @Override
        public void onLoadMore() {
            page++;
            search(keyword);
        }
    }
}
