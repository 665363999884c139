/*
 * Stand-in for the camera QR-code scanner library (com.qrcode.activity, not served). There is no
 * camera here: nothing is scanned, and a code reaches the callback only when one is handed to
 * CameraScanFragment.onCodeScanned.
 */
package com.qrcode.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class QRCodeScanner {

    static final String ARG_LAYOUT_ID = "qrcode_layout_id";

    private QRCodeScanner() {
    }

    /**
     * Lets the fragment show the given layout as its scan screen.
     */
    public static void attach(CameraScanFragment fragment, int layoutId) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt(ARG_LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    public interface ScanCallback {
        void onScanFailed();

        /**
         * bitmap is the frame the code was read from; null when the code was handed in.
         */
        void onScanSuccess(Bitmap bitmap, String result);
    }
}
