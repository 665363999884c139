/*
 * Subclassing Gson's TypeToken keeps the generic type, so getType() yields
 * ApiResponse<List<PaperStatBean>> for parsing the category items.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperStatBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ItemTypeToken extends TypeToken<ApiResponse<List<PaperStatBean>>> {
    final SubjectPresenter presenter;

    ItemTypeToken(SubjectPresenter presenter) {
        this.presenter = presenter;
    }
}
