/*
 * The type argument is recorded in this subclass's generic superclass, so getType() returns
 * ApiResponse<List<Category>> with its element type intact.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// SectionListTypeToken -- TypeToken子类，携带分类列表接口的泛型结果类型。
class SectionListTypeToken extends TypeToken<ApiResponse<List<Category>>> {
    SectionListTypeToken(CourseFilterPresenter page) {
        this.page = page;
    }

    final CourseFilterPresenter page;
}
