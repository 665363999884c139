/*
 * Gson TypeToken subclass capturing Result<List<TopClassfyBean>>, so the top-category response is
 * parsed as a list of TopClassfyBean.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.TopClassfyBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TopClassfyListType extends TypeToken<Result<List<TopClassfyBean>>> {

    final TopClassfyPresenter presenter;

    TopClassfyListType(TopClassfyPresenter presenter) {
        this.presenter = presenter;
    }

}
