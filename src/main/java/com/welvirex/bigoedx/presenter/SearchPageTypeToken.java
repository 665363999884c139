/*
 * Subclassing TypeToken keeps the generic type ApiResponse<CourseCatalogBean>, so Gson can parse
 * one page of search results.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseCatalogBean;
import com.google.gson.reflect.TypeToken;

class SearchPageTypeToken extends TypeToken<ApiResponse<CourseCatalogBean>> {

    final SearchListPresenter outer;

    SearchPageTypeToken(SearchListPresenter outer) {
        this.outer = outer;
    }
}
