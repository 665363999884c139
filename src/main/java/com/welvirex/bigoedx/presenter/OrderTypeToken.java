/*
 * The type argument is recorded in this subclass's generic superclass, so getType() returns
 * ApiResponse<SubtitleBean> for parsing the play address.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.SubtitleBean;
import com.google.gson.reflect.TypeToken;

// OrderTypeToken -- TypeToken子类，携带播放地址接口的泛型结果类型。
class OrderTypeToken extends TypeToken<ApiResponse<SubtitleBean>> {
    final CoursePlayPresenter presenter;

    OrderTypeToken(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }
}
