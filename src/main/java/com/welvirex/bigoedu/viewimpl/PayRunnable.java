/*
 * Pays with activity.payInfo through PayTask.payV2. It then posts the resulting map as message 1
 * to activity.handler, where PayHandler parses it.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {
    private final CommonBuyActivity activity;

    PayRunnable(CommonBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(activity.payInfo, true);

        Message msg = new Message();
        // what = 1 matches the case that PayHandler treats as a payment result.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
