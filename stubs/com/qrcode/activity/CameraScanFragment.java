/*
 * Stand-in for the camera QR-code scanner library (com.qrcode.activity, not served). There is no
 * camera here: the fragment shows its scan layout but reads nothing; a code reaches the callback
 * only when one is handed to onCodeScanned.
 */
package com.qrcode.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CameraScanFragment extends Fragment {

    private QRCodeScanner.ScanCallback scanCallback;

    public void setScanCallback(QRCodeScanner.ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(QRCodeScanner.ARG_LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Hands a decoded code to the scan callback, as a camera read would; an empty code counts as a
     * failed scan.
     */
    public void onCodeScanned(String text) {
        if (scanCallback == null) {
            return;
        }
        if (text == null || text.length() == 0) {
            scanCallback.onScanFailed();
        } else {
            scanCallback.onScanSuccess(null, text);
        }
    }
}
