/*
 * Subclassing Gson's TypeToken keeps the generic type, so getType() yields
 * ApiResponse<List<PaperClassifyGroupBean>> for parsing the group list.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperClassifyGroupBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GroupTypeToken extends TypeToken<ApiResponse<List<PaperClassifyGroupBean>>> {
    final SubjectPresenter presenter;

    GroupTypeToken(SubjectPresenter presenter) {
        this.presenter = presenter;
    }
}
