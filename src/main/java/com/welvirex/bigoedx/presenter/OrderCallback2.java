/*
 * Handles PayPresenter's order submission reply and picks the next payment step from the returned
 * OrderInfo and the presenter's payType.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.OrderInfo;
import com.welvirex.bigoedx.util.ToastUtils;

class OrderCallback2 implements ResultCallback {
    final PayPresenter presenter;

    OrderCallback2(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
        // Both branches set canSubmit back to true so the pay button works again; code 3002 shows
        // a fixed string resource, while any other failure shows the server's message.
        if (code == 3002) {
            presenter.canSubmit = true;
            ToastUtils.showToastRes(R.string.try_so_fast);
        } else {
            presenter.canSubmit = true;
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideLoading();
        OrderInfo info = (OrderInfo) response.data;
        // A status of "0" skips payment and opens the paid content. Otherwise payType 1 signs the
        // returned order parameters and launches Alipay, and payType 2 passes the whole OrderInfo
        // to the view for WeChat.
        if (info.getStatus().equals("0")) {
            presenter.view.openPaidContent(presenter.goodsId, presenter.goodsType);
        } else if (presenter.payType == 1) {
            presenter.appendSign(info.getOrderParams(), info.getSign());
        } else if (presenter.payType == 2) {
            presenter.view.launchWechat(info);
        }
    }
}
