/*
 * Handles SettingPresenter's version check reply. The label in the returned LabelBean is parsed as
 * an integer and compared with the installed version code. Any difference, higher or lower, calls
 * deleteDownloadedApk and shows the update dialog, while a match shows a latest-version message. A
 * failure shows nothing.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.LabelBean;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.ToastUtils;

class VersionCheckCallback implements ResultCallback {
    final SettingPresenter presenter;

    VersionCheckCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The cast holds because the request uses VersionResultToken's ApiResponse<LabelBean>
        // type.
        LabelBean labelBean = (LabelBean) response.data;
        if (CommonUtils.getVersionCode() != CommonUtils.parseIntSafe(labelBean.getLabel())) {
            presenter.deleteDownloadedApk();
            presenter.view.showUpdateDialog();
        } else {
            ToastUtils.showToastRes(R.string.latest_version);
        }
    }
}
