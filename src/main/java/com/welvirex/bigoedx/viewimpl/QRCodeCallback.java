/*
 * Scanner callback for QRCodeActivity. A failed scan shows a toast. A decoded string is routed by
 * the activity's type: "course_price" goes to scanCoursePrice with the goods id and "type_course",
 * and "net_school" goes to scanNetSchool.
 */
package com.welvirex.bigoedx.viewimpl;

import android.graphics.Bitmap;

import com.welvirex.bigoedx.util.ToastUtils;
import com.qrcode.activity.QRCodeScanner;

class QRCodeCallback implements QRCodeScanner.ScanCallback {
    final QRCodeActivity activity;

    QRCodeCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanFailed() {
        ToastUtils.showToast("二维码扫描失败");
    }

    @Override
    public void onScanResult(Bitmap bitmap, String result) {
        // Any other type value ignores the scanned result.
        if (activity.type.equals("course_price")) {
            activity.presenter.scanCoursePrice(result, activity.goodsId, "type_course");

        } else if (activity.type.equals("net_school")) {
            activity.presenter.scanNetSchool(result);
        }
    }
}
