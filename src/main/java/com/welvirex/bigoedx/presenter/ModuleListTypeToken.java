/*
 * The type argument is recorded in this subclass's generic superclass, so getType() returns
 * ApiResponse<List<ModuleBean>> with its element type intact.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ModuleBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// ModuleListTypeToken -- TypeToken子类，携带模块列表接口的泛型结果类型。
class ModuleListTypeToken extends TypeToken<ApiResponse<List<ModuleBean>>> {
    final CourseCatalogPresenter presenter;

    ModuleListTypeToken(CourseCatalogPresenter presenter) {
        this.presenter = presenter;
    }
}
