/*
 * Gson TypeToken subclass giving Result<List<TopClassfyBean>>. loadTopClassifies passes it to
 * getExamTopCatList so TopClassifyCallback can cast the data to that list.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.TopClassfyBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TopClassifyTypeToken extends TypeToken<Result<List<TopClassfyBean>>> {
    final HomeController presenter;

    TopClassifyTypeToken(HomeController presenter) {
        this.presenter = presenter;
    }
}
