/*
 * Captures the raw ApiResponse type through Gson's TypeToken, so a reply can be parsed without a
 * generic payload type; the SettingPresenter passed in is only stored.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class ClearCacheResultToken extends TypeToken<ApiResponse> {
    final SettingPresenter presenter;

    ClearCacheResultToken(SettingPresenter presenter) {
        this.presenter = presenter;
    }
}
