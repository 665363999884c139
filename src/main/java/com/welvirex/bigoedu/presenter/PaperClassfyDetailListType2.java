/*
 * Gson TypeToken subclass capturing the same Result<List<PaperClassfyDetailBean>> type. It goes
 * with PaperClassfyPresenter's exam-list request, so its pages are parsed as that bean list.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PaperClassfyDetailListType2 extends TypeToken<Result<List<PaperClassfyDetailBean>>> {
    final PaperClassfyPresenter presenter;

    PaperClassfyDetailListType2(PaperClassfyPresenter presenter) {
        this.presenter = presenter;
    }

}
