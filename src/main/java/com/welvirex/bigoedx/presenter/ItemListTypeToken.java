/*
 * Captures ApiResponse<List<PaperStatBean>> for Gson, since a plain class literal cannot carry the
 * list's element type.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperStatBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ItemListTypeToken extends TypeToken<ApiResponse<List<PaperStatBean>>> {
    final ItemListPresenter presenter;

    ItemListTypeToken(ItemListPresenter presenter) {
        this.presenter = presenter;
    }
}
