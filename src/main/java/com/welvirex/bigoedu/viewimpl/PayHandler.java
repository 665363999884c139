/*
 * Handler for payment outcomes on CommonBuyActivity. Message 1 carries the raw result map from
 * PayRunnable: submission is re-enabled, the map is parsed, and its status picks between
 * onPaySuccess followed by finish, or a failure toast followed by onPayFailed. Both paths receive
 * the activity's order id and type. Message 2 hides loading and re-enables submission, and other
 * codes are ignored.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvirex.bigoedu.pay.PayResult;
import com.welvirex.bigoedu.util.ToastUtil;

import java.util.Map;

class PayHandler extends Handler {
    private final CommonBuyActivity activity;

    PayHandler(CommonBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                // Re-enabled before the result is read, so the user can submit again whatever the
                // outcome.
                activity.presenter.setCanSubmit(true);

                // message.obj must be a Map<String, String>. This cast is the unchecked one the
                // annotation suppresses.
                PayResult payResult = new PayResult((Map<String, String>) message.obj);

                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.onPaySuccess(activity.orderId, activity.orderType);
                    activity.finish();
                } else {
                    ToastUtil.show("支付失败");
                    activity.onPayFailed(activity.orderId, activity.orderType);
                }
            }
            break;
            case 2: {
                activity.hideLoading();
                activity.presenter.setCanSubmit(true);
                break;
            }
            default:
                break;
        }
    }
}
