/*
 * Subclassing TypeToken keeps the full generic type ApiResponse<List<BannerItem>>, so getType()
 * gives Gson the element type for banner responses.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.BannerItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BannerListTypeToken extends TypeToken<ApiResponse<List<BannerItem>>> {

    final CourseCatalogPresenter outer;

    BannerListTypeToken(CourseCatalogPresenter outer) {
        this.outer = outer;
    }
}
