/*
 * Gson TypeToken for ApiResponse<LabelBean>, so the version check reply carries a LabelBean that
 * VersionCheckCallback can cast.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.LabelBean;
import com.google.gson.reflect.TypeToken;

class VersionResultToken extends TypeToken<ApiResponse<LabelBean>> {
    final SettingPresenter presenter;

    VersionResultToken(SettingPresenter presenter) {
        this.presenter = presenter;
    }
}
