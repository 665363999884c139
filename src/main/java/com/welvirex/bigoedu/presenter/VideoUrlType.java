/*
 * Gson TypeToken whose getType() yields Result<VideoUrlBean>, the type VideoUrlCallback casts the
 * video-address data into.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import com.google.gson.reflect.TypeToken;

class VideoUrlType extends TypeToken<Result<VideoUrlBean>> {
    final CourseDetailPresenter owner;

    VideoUrlType(CourseDetailPresenter owner) {
        this.owner = owner;
    }
}
