/*
 * Gson TypeToken subclass capturing Result<PaperClassfyTop>, so the category response is parsed as
 * a single PaperClassfyTop.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperClassfyTop;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class PaperClassfyTopType extends TypeToken<Result<PaperClassfyTop>> {
    final PaperClassfyPresenter presenter;

    PaperClassfyTopType(PaperClassfyPresenter presenter) {
        this.presenter = presenter;
    }
}
