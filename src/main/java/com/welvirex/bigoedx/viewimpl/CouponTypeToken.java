/*
 * Gson TypeToken that captures the generic type ApiResponse<PaperBean2>, so a reply can be parsed
 * with its paper payload typed.
 */
package com.welvirex.bigoedx.viewimpl;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperBean2;
import com.google.gson.reflect.TypeToken;

class CouponTypeToken extends TypeToken<ApiResponse<PaperBean2>> {

    final CouponActivity activity;

    CouponTypeToken(CouponActivity activity) {
        this.activity = activity;
    }
}
