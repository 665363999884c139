/*
 * Declares the raw ApiResponse, so the uncollect response is parsed with no declared data type.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

// ProgressTypeToken -- TypeToken子类，携带取消收藏接口的结果类型。
class ProgressTypeToken extends TypeToken<ApiResponse> {
    final CoursePlayPresenter presenter;

    ProgressTypeToken(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }
}
