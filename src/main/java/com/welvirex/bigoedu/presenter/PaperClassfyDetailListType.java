/*
 * Gson TypeToken subclass capturing Result<List<PaperClassfyDetailBean>>. Its getType() goes with
 * PaperClassfyDetailPresenter's exam-list request, so each entry is parsed as that bean.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PaperClassfyDetailListType extends TypeToken<Result<List<PaperClassfyDetailBean>>> {
    final PaperClassfyDetailPresenter presenter;

    PaperClassfyDetailListType(PaperClassfyDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
