/*
 * Stores the top-level category list from a response in TopClassfyPresenter's classfies field and
 * passes it to the view. On failure only the loading indicator is hidden, and classfies is left as
 * it was.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

/**
 * 获取顶级分类的回调
 */
class TopClassfyCallback implements ResultCallback {

    final TopClassfyPresenter presenter;

    TopClassfyCallback(TopClassfyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void error(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        presenter.classfies = (List) data.data;
        presenter.view.showData(presenter.classfies);
        presenter.view.hideLoading();
    }
}
