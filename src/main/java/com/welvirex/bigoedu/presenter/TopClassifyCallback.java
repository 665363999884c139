/*
 * Receives the top-classification list for HomeController, stores it in topClassifies and shows
 * it. Errors are ignored, leaving the field as it was.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.TopClassfyBean;

import java.util.List;

class TopClassifyCallback implements ResultCallback {
    final HomeController presenter;

    TopClassifyCallback(HomeController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        presenter.topClassifies = (List<TopClassfyBean>) result.data;
        // 更多按钮的处理
        if (presenter.topClassifies != null && presenter.topClassifies.size() == 7) {
            TopClassfyBean classfyBean = new TopClassfyBean();
            classfyBean.setId("-1");
            classfyBean.setTitle("更多");
            presenter.topClassifies.add(5, classfyBean);
        }
        presenter.view.showTopClassfy(presenter.topClassifies);

    }

    @Override
    public void error(int code, String msg) {

    }
}
