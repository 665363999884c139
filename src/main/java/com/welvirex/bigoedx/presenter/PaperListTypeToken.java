/*
 * Captures ApiResponse<List<PaperClassfyDetailBean>> for the category search, letting Gson build
 * the page list that PaperListCallback casts from response.data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PaperListTypeToken extends TypeToken<ApiResponse<List<PaperClassfyDetailBean>>> {
    final PaperListPresenter presenter;

    PaperListTypeToken(PaperListPresenter presenter) {
        this.presenter = presenter;
    }
}
