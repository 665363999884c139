package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class PaperClassfyDetailListCallback implements ResultCallback {

    final PaperClassfyPresenter presenter;

    PaperClassfyDetailListCallback(PaperClassfyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On failure the raised page counter is rolled back and load-more is re-armed, so the next
     * scroll asks for the same page again; no loading indicator is shown by loadDetails.
     */
    @Override
    public void error(int code, String error) {
        if (presenter.page > 1) {
            presenter.page--;
        }
        presenter.view.startListLoading();
    }

    @Override
    public void success(Result data) {
        presenter.pageData = (List) data.data;
        // Short or null page ends paging; exactly pageSize keeps it on.
        if (presenter.pageData != null && presenter.pageData.size() < presenter.pageSize) {
            //此页没有充满，则说明没有更多的数据了
            presenter.view.stopListLoading();
        } else if (presenter.pageData != null && presenter.pageData.size() == presenter.pageSize) {
            presenter.view.startListLoading();
        } else if (presenter.pageData == null) {
            presenter.view.stopListLoading();
        }
        // Empty shown only when the first page is null; an empty non-null first page still goes to
        // showItems.
        if (presenter.pageData == null && presenter.page == 1) {
            presenter.view.showNoData();
        }
        if (presenter.pageData != null) {
            presenter.items.addAll(presenter.pageData);// 添加到全局的数据中
        }
        //更新UI
        presenter.view.showListData(presenter.items);
    }

}
