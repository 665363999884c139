/*
 * Captures ApiResponse<List<MyCourseItem>> through Gson's TypeToken, so the study-album list
 * response is parsed into MyCourseItem objects.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.MyCourseItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeAlbumTypeToken extends TypeToken<ApiResponse<List<MyCourseItem>>> {
    final HomePresenter presenter;

    HomeAlbumTypeToken(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
