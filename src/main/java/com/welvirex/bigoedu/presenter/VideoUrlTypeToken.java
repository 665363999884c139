/*
 * Captures the generic type Result<VideoUrlBean> so that getType() gives the video address request
 * a full parameterized type for Gson to parse into.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import com.google.gson.reflect.TypeToken;

class VideoUrlTypeToken extends TypeToken<Result<VideoUrlBean>> {
    final CourseDetailPresenter3 presenter;

    VideoUrlTypeToken(CourseDetailPresenter3 courseDetailPresenter3) {
        this.presenter = courseDetailPresenter3;
    }
}
