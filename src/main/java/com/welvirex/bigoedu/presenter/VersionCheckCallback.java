package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VersionBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ToastUtil;

class VersionCheckCallback implements ResultCallback {
    final AboutPresenter owner;

    VersionCheckCallback(AboutPresenter owner) {
        this.owner = owner;
    }

    /**
     * Errors are ignored, so a failed check shows nothing to the user.
     */
    @Override
    public void error(int code, String message) {

    }

    /**
     * Only a higher server version code counts as a new version. The old package is deleted before
     * the view is told a new version exists.
     */
    @Override
    public void success(Result data) {
        VersionBean versionBean = (VersionBean) data.data;
        if (DensityUtils.getVersionCode() < DensityUtils.parseVersionCode(versionBean.getVersion())) {
            owner.deleteOldApk();
            owner.view.showUpdateDialog();
        } else {
            //弹出提示
            ToastUtil.show(R.string.latest_version);
        }
    }
}
