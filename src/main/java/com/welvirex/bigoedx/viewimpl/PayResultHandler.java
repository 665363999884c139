/*
 * Receives payment outcomes for CommonBuyActivity. Message what 1 carries the raw string that
 * PayRunnable gets from the Alipay PayTask; PayResult parses it, and the status routes it to the
 * success, still-confirming or failure path. Message what 2 hides the loading view.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvirex.bigoedx.ui.PayResult;
import com.welvirex.bigoedx.util.ToastUtils;

class PayResultHandler extends Handler {

    final CommonBuyActivity activity;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates it.
     */
    PayResultHandler(CommonBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: { // alipay

                // Set before parsing, for every result including failures.
                activity.presenter.setProcessing(true);
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000") && resultInfo.indexOf("success=\"true\"") != -1) {
                    activity.onPaySuccess(activity.orderId, activity.orderType);

                    activity.finish();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败
                        ToastUtils.showToast("支付失败");
                        // Only the failure branch calls showPayPending, with the same order id and
                        // type; the still-confirming branch only toasts.
                        activity.showPayPending(activity.orderId, activity.orderType);
                    }
                }
            }
            break;
            case 2: {
                activity.hideLoading();
                activity.presenter.setProcessing(true);
            }
            break;
            default:
                break;
        }
    }
}
