/*
 * Gson TypeToken subclass whose getType gives Result<List<PaperHomePageBean>>. loadHomePages
 * passes it to getHomeExam so the callback can cast the data to that list.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.PaperHomePageBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomePageTypeToken extends TypeToken<Result<List<PaperHomePageBean>>> {
    final HomeController presenter;

    HomePageTypeToken(HomeController presenter) {
        this.presenter = presenter;
    }
}
