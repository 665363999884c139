/*
 * Captures ApiResponse<List<CourseItem>> through Gson's TypeToken, so the folder-list response
 * data is parsed as CourseItem objects.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FolderListTypeToken extends TypeToken<ApiResponse<List<CourseItem>>> {
    final FolderListPresenter presenter;

    FolderListTypeToken(FolderListPresenter presenter) {
        this.presenter = presenter;
    }
}
