/*
 * Gson TypeToken subclass giving Result<List<HotPaperBean>>. loadHotPapers passes it to
 * getHotExamList so HotPaperCallback can cast the data to that list.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.HotPaperBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HotPaperTypeToken extends TypeToken<Result<List<HotPaperBean>>> {
    final HomeController presenter;

    HotPaperTypeToken(HomeController presenter) {
        this.presenter = presenter;
    }
}
