/*
 * Handles the order submission response for OrderPresenter. Both outcomes hide the loading view.
 * Errors re-enable submission and show a message. Success either reports that payment is done or
 * starts the Alipay or WeChat payment step chosen by payType.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.OrderBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class OrderPayCallback implements ResultCallback {
    final OrderPresenter presenter;

    OrderPayCallback(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public void error(int code, String msg) {
        this.presenter.view.hideLoading();
        // 3002: the order was submitted again too quickly
        if (code == 3002) {
            // canSubmit goes back to true on every error path so that the user can submit again.
            this.presenter.canSubmit = true;
            ToastUtil.showRes(R.string.try_so_fast);
            return;
        }
        this.presenter.canSubmit = true;
        ToastUtil.showText(msg);
    }

    @Override
    public void success(Result result) {
        this.presenter.view.hideLoading();
        OrderBean data = (OrderBean) result.data;
        // "0": no payment step is needed for this order
        if (data.getIs_jump_pay().equals("0")) {
            this.presenter.view.onPaySuccess(this.presenter.goodsId, this.presenter.type);
        } else if (this.presenter.payType == 1) {
            this.presenter.notifyPayResult(data.getOrder_info(), data.getAlipay_sign());
        } else if (this.presenter.payType == 2) {
            this.presenter.view.submitWeixinOrder(data);
        }
    }
}
