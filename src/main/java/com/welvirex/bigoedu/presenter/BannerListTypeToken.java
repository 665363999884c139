/*
 * Gson type token that captures the generic type Result<List<BannerDetailBean>>, so a banner
 * response is parsed with its element type. It also keeps the presenter it is given.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BannerListTypeToken extends TypeToken<Result<List<BannerDetailBean>>>{
    final CourseClassfyPresenter presenter;

    BannerListTypeToken(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }
}
