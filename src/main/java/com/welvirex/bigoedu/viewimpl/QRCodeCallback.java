/*
 * Scan callback for QRCodeActivity. A failure shows a toast, and a success routes the decoded text
 * according to the activity's type.
 */
package com.welvirex.bigoedu.viewimpl;

import android.graphics.Bitmap;

import com.welvirex.bigoedu.util.ToastUtil;
import com.qrcode.activity.QRCodeScanner;

class QRCodeCallback implements QRCodeScanner.ScanCallback {
    private final QRCodeActivity activity;

    QRCodeCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanFailed() {
        ToastUtil.show("二维码扫描失败");
    }

    @Override
    public void onScanSuccess(Bitmap bitmap, String result) {
        // For course_price, the result is applied as a coupon for activity.goodsId with
        // type_course. For net_school, the enterprise is fetched for the result. Any other type
        // ignores the scan.
        if (activity.type.equals("course_price")) {//判断是课程还是牛校
            activity.presenter.applyCoupon(result, activity.goodsId, "type_course");
        } else if (activity.type.equals("net_school")) {
            activity.presenter.fetchEnterprise(result);
        }
    }
}
