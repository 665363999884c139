/*
 * Gson TypeToken subclass capturing Result<PaperDetailBean>, so the paper-description response is
 * parsed as a single PaperDetailBean.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class PaperDetailType extends TypeToken<Result<PaperDetailBean>> {
    final PaperDetailPresenter presenter;

    PaperDetailType(PaperDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
