/*
 * Captures ApiResponse<ItemGroupBean> so Gson can deserialize the category reply that
 * PaperDetailCallback casts from response.data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ItemGroupBean;
import com.google.gson.reflect.TypeToken;

class PaperDetailTypeToken extends TypeToken<ApiResponse<ItemGroupBean>> {
    final PaperListPresenter presenter;

    PaperDetailTypeToken(PaperListPresenter presenter) {
        this.presenter = presenter;
    }
}
