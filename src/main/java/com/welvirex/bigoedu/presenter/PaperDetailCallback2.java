/*
 * Receives the paper-detail response for OrderPresenter. Both outcomes hide loading; success first
 * casts data.data to PaperDetailBean and shows it, while error shows nothing else.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.PaperDetailBean;
import com.welvirex.bigoedu.entity.Result;

class PaperDetailCallback2 implements ResultCallback {
    final OrderPresenter owner;

    PaperDetailCallback2(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
        owner.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        owner.view.showPaperDetail((PaperDetailBean) data.data);
        owner.view.hideLoading();
    }
}
