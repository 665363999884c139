/*
 * Gson TypeToken subclass capturing Result<PaperBean>, so a fetched paper is parsed as a single
 * PaperBean.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class PaperType extends TypeToken<Result<PaperBean>> {

    final PaperDetailPresenter presenter;

    PaperType(PaperDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
