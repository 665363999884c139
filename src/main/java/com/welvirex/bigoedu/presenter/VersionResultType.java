/*
 * Captures Result<VersionBean> so the version request yields the VersionBean that
 * VersionCheckCallback reads the version string from.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VersionBean;
import com.google.gson.reflect.TypeToken;

class VersionResultType extends TypeToken<Result<VersionBean>> {
    final AboutPresenter owner;

    VersionResultType(AboutPresenter owner) {
        this.owner = owner;
    }
}
