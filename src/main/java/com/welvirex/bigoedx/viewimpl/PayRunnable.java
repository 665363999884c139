/*
 * Runs the Alipay payment for CommonBuyActivity's requestBody and posts the raw result string to
 * the activity's handler as a message with what 1. The pay call returns only when the payment flow
 * ends, and its result is handed over as a message.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final CommonBuyActivity activity;

    PayRunnable(CommonBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(activity.requestBody, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
