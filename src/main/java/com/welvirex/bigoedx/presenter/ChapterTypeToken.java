/*
 * The type argument is recorded in this subclass's generic superclass, so getType() returns
 * ApiResponse<List<BannerItem>> intact despite erasure.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.BannerItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// ChapterTypeToken -- TypeToken子类，携带轮播接口的泛型结果类型。
class ChapterTypeToken extends TypeToken<ApiResponse<List<BannerItem>>> {
    final CourseCatalogPresenter presenter;

    ChapterTypeToken(CourseCatalogPresenter presenter) {
        this.presenter = presenter;
    }
}
