/*
 * Subclassing TypeToken keeps the full generic type ApiResponse<List<ClassifyBean>>, so getType()
 * gives Gson the element type for chapter lists.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ClassifyBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ClassifyListTypeToken extends TypeToken<ApiResponse<List<ClassifyBean>>> {

    final CourseCatalogPresenter outer;

    ClassifyListTypeToken(CourseCatalogPresenter outer) {
        this.outer = outer;
    }
}
