/*
 * Declares the raw ApiResponse, so the collect response is parsed with no declared data type.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

// StatusTypeToken -- TypeToken子类，携带收藏课程接口的结果类型。
class StatusTypeToken extends TypeToken<ApiResponse> {
    final CoursePlayPresenter presenter;

    StatusTypeToken(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }
}
