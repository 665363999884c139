/*
 * Captures ApiResponse<List<PaperClassfyDetailBean>> so Gson can build the typed page list that
 * PagedListCallback casts from response.data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PagedListTypeToken extends TypeToken<ApiResponse<List<PaperClassfyDetailBean>>> {
    final PagedListPresenter presenter;

    PagedListTypeToken(PagedListPresenter presenter) {
        this.presenter = presenter;
    }
}
